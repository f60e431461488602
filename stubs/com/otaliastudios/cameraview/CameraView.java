// CameraView (stand-in for the device camera): generated scene
// (or the picture -Dcamera.scene names), JPEG, MJPEG MP4. As a device does, it opens on its own camera thread and calls
// back "opened" once the device has started, an open time (-Dcamera.open.ms, 500 by default) after open().
package com.otaliastudios.cameraview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Nothing reads a sensor. After opening, a preview thread paints a 640x480 scene roughly every 100
 * ms, shows it through onDraw, hands it to any frame processors and appends it to a running
 * recording, until close clears opened. The library instead follows the sensor's own frame rate.
 */
public class CameraView extends FrameLayout {
    private static final int FRAME_W = 640, FRAME_H = 480, PICTURE_W = 1280, PICTURE_H = 960;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final List<FrameProcessor> processors = new CopyOnWriteArrayList<>();
    private boolean requestPermissions = true;
    private volatile boolean opened;
    private HandlerThread camera;
    private volatile boolean takingPicture;
    private volatile Recorder recorder;
    private volatile Facing facing = Facing.BACK;
    private volatile Bitmap preview;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setRequestPermissions(boolean request) {
        requestPermissions = request;
    }

    /** Opens on ON_RESUME, closes on ON_PAUSE, and drops its listeners on ON_DESTROY. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) open();
            else if (event == Lifecycle.Event.ON_PAUSE) close();
            else if (event == Lifecycle.Event.ON_DESTROY) {
                listeners.clear();
                processors.clear();
            }
        });
    }

    public void open() {
        if (camera != null) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (requestPermissions && getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA}, 16);
            }
            return;
        }
        HandlerThread thread = new HandlerThread("camera");
        thread.setDaemon(true);
        thread.start();
        camera = thread;
        // The device starts on the camera thread after its open time (on the app's clock, which a Robolectric
        // test advances); then "opened" reaches the main thread, unless the camera was closed meanwhile.
        new Handler(thread.getLooper()).postDelayed(() -> {
            CameraOptions options = new CameraOptions();
            MAIN.post(() -> {
                if (camera != thread) return;
                opened = true;
                Thread preview = new Thread(this::previewLoop, "camera-preview");
                preview.setDaemon(true);
                preview.start();
                for (CameraListener l : listeners) l.onCameraOpened(options);
            });
        }, Long.getLong("camera.open.ms", 500));
    }

    /** Also while still opening: the camera thread quits and "opened" is not called back. */
    public void close() {
        if (camera == null) return;
        camera.quit();
        camera = null;
        if (!opened) return;
        opened = false;
        stopVideo();
        dispatch(CameraListener::onCameraClosed);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        processors.add(processor);
    }

    public boolean isTakingPicture() {
        return takingPicture;
    }

    public boolean isTakingVideo() {
        return recorder != null;
    }

    public Facing toggleFacing() {
        // Only moves the sun in frames painted later and keeps the camera running, while the
        // library reopens the camera on the other lens.
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public void takePicture() {
        if (!opened || takingPicture) return;
        takingPicture = true;
        new Thread(() -> {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Each picture is a fixed 1280x960 JPEG at quality 90, painted on demand, whatever
            // size the library would pick from the device.
            scene(PICTURE_W, PICTURE_H).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            PictureResult result = new PictureResult(jpeg.toByteArray());
            MAIN.post(() -> {
                takingPicture = false;
                for (CameraListener l : listeners) l.onPictureTaken(result);
            });
        }, "camera-picture").start();
    }

    public void takeVideo(File file) {
        if (!opened || recorder != null) return;
        try {
            Recorder r = new Recorder(file);
            // Records the 640x480 preview frames as JPEG images with no sound, the first one
            // painted here, while the library encodes camera video, with audio by default.
            r.add(scene(FRAME_W, FRAME_H));
            recorder = r;
            dispatch(CameraListener::onVideoRecordingStart);
        } catch (IOException e) {
            dispatch(l -> l.onCameraError(new CameraException(e)));
        }
    }

    public void stopVideo() {
        Recorder r = recorder;
        if (r == null) return;
        recorder = null;
        try {
            r.finish();
            dispatch(CameraListener::onVideoRecordingEnd);
            VideoResult result = new VideoResult(r.file);
            dispatch(l -> l.onVideoTaken(result));
        } catch (IOException e) {
            dispatch(l -> l.onCameraError(new CameraException(e)));
        }
    }

    private void dispatch(java.util.function.Consumer<CameraListener> call) {
        MAIN.post(() -> {
            for (CameraListener l : listeners) call.accept(l);
        });
    }

    private void previewLoop() {
        while (opened) {
            Bitmap frame = scene(FRAME_W, FRAME_H);
            preview = frame;
            postInvalidate();
            if (!processors.isEmpty()) {
                // Each frame holds a fresh NV21 array that is never recycled, so it stays valid
                // after process returns, unlike the library's pooled buffers.
                com.otaliastudios.cameraview.frame.Frame f = new com.otaliastudios.cameraview.frame.Frame(nv21(frame), ImageFormat.NV21,
                        new com.otaliastudios.cameraview.size.Size(FRAME_W, FRAME_H));
                for (FrameProcessor p : processors) p.process(f);
            }
            Recorder r = recorder;
            if (r != null) {
                try {
                    r.add(frame);
                } catch (IOException e) {
                    dispatch(l -> l.onCameraError(new CameraException(e)));
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = preview;
        // Draws the latest frame stretched over the whole view, or black while closed, where the
        // library shows its preview in a child surface.
        if (opened && frame != null) canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        else canvas.drawColor(Color.BLACK);
    }

    /** The generated picture: sky, ground, a sun on the facing's side and the time. */
    private Bitmap scene(int w, int h) {
        Bitmap shown = System.getProperty("camera.scene") == null ? null : BitmapFactory.decodeFile(System.getProperty("camera.scene"));
        if (shown != null) return Bitmap.createScaledBitmap(shown, w, h, true);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(new LinearGradient(0, 0, 0, h * 0.6f, 0xFF3F82D0, 0xFFC4E4FF, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, w, h * 0.6f, p);
        p.setShader(null);
        p.setColor(0xFF5B8C3A);
        c.drawRect(0, h * 0.6f, w, h, p);
        p.setColor(0xFFFFD54F);
        c.drawCircle(w * (facing == Facing.FRONT ? 0.25f : 0.75f), h * 0.22f, h * 0.1f, p);
        p.setColor(Color.WHITE);
        p.setTextSize(h / 18f);
        c.drawText(facing + " " + DateFormat.format("HH:mm:ss", System.currentTimeMillis()), w * 0.05f, h * 0.93f, p);
        return bitmap;
    }

    private static byte[] nv21(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), uv = w * h;
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = argb[j * w + i], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                out[j * w + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    out[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    /** A Motion-JPEG track in an MP4 file: frames go into mdat as they come, the index (moov) at the end. */
    private static final class Recorder {
        final File file;
        private final RandomAccessFile out;
        private final long mdat;
        private final List<Integer> sizes = new ArrayList<>();
        private final List<Long> times = new ArrayList<>();
        private int width, height;
        private boolean closed;

        Recorder(File file) throws IOException {
            this.file = file;
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(box("ftyp", "isom", 512, "isom", "mp41"));
            mdat = out.getFilePointer();
            out.write(box("mdat"));
        }

        synchronized void add(Bitmap frame) throws IOException {
            if (closed) return;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            out.write(jpeg.toByteArray());
            sizes.add(jpeg.size());
            times.add(System.nanoTime() / 1000000);
            width = frame.getWidth();
            height = frame.getHeight();
        }

        synchronized void finish() throws IOException {
            closed = true;
            long end = out.getFilePointer();
            int n = sizes.size(), duration = 0;
            ByteArrayOutputStream stts = new ByteArrayOutputStream(), stsz = new ByteArrayOutputStream();
            DataOutputStream sttsOut = new DataOutputStream(stts), stszOut = new DataOutputStream(stsz);
            for (int i = 0; i < n; i++) {
                int delta = i + 1 < n ? (int) (times.get(i + 1) - times.get(i)) : 100;
                duration += delta;
                sttsOut.writeInt(1);
                sttsOut.writeInt(delta);
                stszOut.writeInt(sizes.get(i));
            }
            Object[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
            byte[] entry = box("jpeg", new byte[6], (short) 1, new byte[16], (short) width, (short) height,
                    0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 24, (short) -1);
            byte[] stbl = box("stbl", box("stsd", 0, 1, entry), box("stts", 0, n, stts.toByteArray()),
                    box("stsc", 0, 1, 1, n, 1), box("stsz", 0, 0, n, stsz.toByteArray()), box("stco", 0, 1, (int) mdat + 8));
            byte[] minf = box("minf", box("vmhd", 1, 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
            byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, duration, (short) 0x55c4, (short) 0),
                    box("hdlr", 0, 0, "vide", new byte[12], "VideoHandler\0"), minf);
            byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, duration, new byte[8], 0, 0, matrix, width << 16, height << 16);
            byte[] mvhd = box("mvhd", 0, 0, 0, 1000, duration, 0x10000, (short) 0x100, new byte[10], matrix, new byte[24], 2);
            out.seek(mdat);
            out.writeInt((int) (end - mdat));
            out.seek(end);
            out.write(box("moov", mvhd, box("trak", tkhd, mdia)));
            out.close();
        }

        /** An MP4 box: size, type, then the fields (int, short, 4-letter/ASCII string, bytes, nested field arrays). */
        private static byte[] box(String type, Object... fields) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream o = new DataOutputStream(bytes)) {
                o.writeInt(0);
                o.writeBytes(type);
                write(o, fields);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            byte[] b = bytes.toByteArray();
            b[0] = (byte) (b.length >>> 24);
            b[1] = (byte) (b.length >>> 16);
            b[2] = (byte) (b.length >>> 8);
            b[3] = (byte) b.length;
            return b;
        }

        private static void write(DataOutputStream o, Object[] fields) throws IOException {
            for (Object f : fields) {
                if (f instanceof Integer) o.writeInt((Integer) f);
                else if (f instanceof Short) o.writeShort((Short) f);
                else if (f instanceof String) o.writeBytes((String) f);
                else if (f instanceof Object[]) write(o, (Object[]) f);
                else o.write((byte[]) f);
            }
        }
    }
}
