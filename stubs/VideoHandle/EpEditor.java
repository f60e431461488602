// Stand-in for EpMedia's VideoHandle.EpEditor (EpMedia is JitPack only): exec() runs the input
// through FFmpeg (org.bytedeco's build, via javacv) on the calling thread: crop, rotation, the watermark pictures
// overlaid, scaled to the output size, written as H.264 MP4 (sound kept), with progress per frame.
package VideoHandle;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameFilter;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

public final class EpEditor {
    private EpEditor() {
    }

    public static class OutputOption {
        final String path;
        int width, height;

        public OutputOption(String path) {
            this.path = path;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void exec(EpVideo input, OutputOption output, OnEditorListener listener) {
        String in = input.path.startsWith("file://") ? input.path.substring(7) : input.path;
        try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(in)) {
            grabber.start();
            // As EpEditor does: crop, rotation, the output size, then each picture overlaid in turn; frames leave the
            // graph in the pixel format they came in (overlay hands on YUV).
            String video = "[in]" + (input.crop != null ? input.crop + "," : "") + (input.rotation != null ? input.rotation + "," : "")
                    + "scale=" + output.width + ":" + output.height;
            StringBuilder graph = new StringBuilder();
            for (int i = 0; i < input.watermarks.size(); i++) {
                EpDraw w = input.watermarks.get(i);
                graph.append("movie=").append(w.picturePath).append(",scale=").append(w.width).append(':').append(w.height)
                        .append("[p").append(i).append("];").append(video).append("[v").append(i).append("];");
                video = "[v" + i + "][p" + i + "]overlay=" + w.x + ":" + w.y;
            }
            graph.append(video).append(",format=").append(avutil.av_get_pix_fmt_name(grabber.getPixelFormat()).getString()).append("[out]");
            try (FFmpegFrameFilter filter = new FFmpegFrameFilter(graph.toString(), grabber.getImageWidth(), grabber.getImageHeight());
                 FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(output.path, output.width, output.height, grabber.getAudioChannels())) {
                filter.setPixelFormat(grabber.getPixelFormat());
                filter.setFrameRate(grabber.getFrameRate());
                filter.start();
                recorder.setFormat("mp4");
                recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
                recorder.setFrameRate(grabber.getFrameRate());
                recorder.setSampleRate(grabber.getSampleRate());
                recorder.start();
                int total = Math.max(1, grabber.getLengthInVideoFrames()), done = 0;
                for (Frame frame; (frame = grabber.grab()) != null; ) {
                    if (frame.image == null) {
                        if (frame.samples != null) recorder.record(frame);
                        continue;
                    }
                    filter.push(frame);
                    for (Frame out; (out = filter.pull()) != null; ) {
                        recorder.setTimestamp(Math.max(recorder.getTimestamp(), frame.timestamp));
                        recorder.record(out);
                    }
                    listener.onProgress(Math.min(1f, (float) ++done / total));
                }
            }
        } catch (Exception e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
