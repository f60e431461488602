/*
 * Base class for a bitmap sticker placed on screen by a Matrix. translate, rotate and scale
 * post-concatenate onto that matrix, then updatePoints maps the untransformed corners and centre
 * into screen positions. draw and the rotate/scale pivot both rely on those mapped points. bounds
 * and deleteArea stay in the bitmap's own coordinates, so callers hit-test by mapping a touch
 * point through the inverse of getMatrix(). When selected, a sticker draws a padded outline and a
 * delete icon at its top-left corner.
 */
package com.wl.engine.powerful.camerax.view.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.wl.jike.watermark.R;

public abstract class Sticker2 {
    protected Bitmap bitmap;
    private Matrix matrix;
    /**
     * Ten floats holding screen x,y pairs in this order: top-left, top-right, bottom-right,
     * bottom-left, then the centre at indices 8 and 9.
     */
    private float[] points;
    /**
     * The same five points in bitmap coordinates. They are the fixed source that updatePoints maps
     * through the matrix.
     */
    private float[] originalPoints;
    private PointF center;//记录矩阵中点
    /**
     * Unmapped bitmap rectangle; a touch must first be mapped into bitmap space before testing it
     * against this.
     */
    private RectF bounds;
    private boolean selected;
    private float initialX;
    private float initialY;
    private Bitmap deleteIcon;//delete图标
    private RectF deleteArea;//区域比图标大，扩大了点击区域
    protected boolean hidden;
    /**
     * Written and read by subclasses to track the current gesture.
     */
    protected int touchMode;

    //构造方法
    public Sticker2(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix = new Matrix();
        center = new PointF();
        // The centre uses integer division, so a 101-pixel-wide bitmap gets centre x 50.
        points = new float[]{0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight(),
                bitmap.getWidth() / 2, bitmap.getHeight() / 2};
        // A separate copy, so mapPoints can overwrite points without changing its source.
        originalPoints = points.clone();
        bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_delete);
        // Centred on the bitmap's local origin (its top-left corner). For example, a 40x40 icon
        // with padding 30 gives (-50,-50,50,50) before the matrix is applied.
        deleteArea = new RectF(0 - deleteIcon.getWidth() / 2 - getHandlePadding(), 0 - deleteIcon.getHeight() / 2 - getHandlePadding(),
                deleteIcon.getWidth() / 2 + getHandlePadding(), deleteIcon.getHeight() / 2 + getHandlePadding());

        //获取屏幕分辨率，纠正贴纸位置
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Centres the sticker horizontally and puts its centre at one sixth of the screen height.
        // For example, a 1080x1920 screen and a 400x200 bitmap give initialX 340 and initialY 220
        // (integer division, then widened to float).
        initialX = screenWidth / 2 - bitmap.getWidth() / 2;
        initialY = screenHeight / 6 - bitmap.getHeight() / 2;
        // Goes through translate so that points and center already reflect this start position.
        translate(initialX, initialY);
    }

    //更新点
    private void updatePoints() {
        // Maps originalPoints into points, so points always reflect the full current matrix rather
        // than accumulating rounding.
        matrix.mapPoints(points, originalPoints);
        center.set(points[8], points[9]);
    }

    //获取bitmap
    public Bitmap getBitmap() {
        return bitmap;
    }

    //获取删除区域
    public RectF getDeleteArea() {
        return deleteArea;
    }

    public float getInitialX() {
        return initialX;
    }

    public float getInitialY() {
        return initialY;
    }

    //获取变换矩阵
    public Matrix getMatrix() {
        return matrix;
    }

    //获取范围
    public RectF getBounds() {
        return bounds;
    }

    //判断是否选中
    public boolean isSelected() {
        return selected;
    }

    //判断是否隐藏
    public boolean isHidden() {
        return hidden;
    }

    //绘制Sticker
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap, matrix, paint);
        // The outline and icon use the mapped corners, with the padding added along screen axes,
        // not along the sticker's rotated edges.
        if (selected) {
            canvas.drawLine(points[0] - getHandlePadding(), points[1] - getHandlePadding(),
                    points[2] + getHandlePadding(), points[3] - getHandlePadding(), paint);
            canvas.drawLine(points[2] + getHandlePadding(), points[3] - getHandlePadding(),
                    points[4] + getHandlePadding(), points[5] + getHandlePadding(), paint);
            canvas.drawLine(points[4] + getHandlePadding(), points[5] + getHandlePadding(),
                    points[6] - getHandlePadding(), points[7] + getHandlePadding(), paint);
            canvas.drawLine(points[6] - getHandlePadding(), points[7] + getHandlePadding(),
                    points[0] - getHandlePadding(), points[1] - getHandlePadding(), paint);
            // The icon is centred on the padded top-left corner, the same spot that deleteArea
            // surrounds in bitmap space.
            canvas.drawBitmap(deleteIcon, points[0] - deleteIcon.getWidth() / 2 - getHandlePadding(),
                    points[1] - deleteIcon.getHeight() / 2 - getHandlePadding(), paint);
        }
    }

    //更新bitmap
    public void replaceBitmap(Context context, Bitmap bitmap) {
        // Rebuilds the corner table for the new size and maps it through the existing matrix, so
        // position, rotation and scale carry over. The bitmap field itself is not assigned here;
        // WaterMarkSticker.update sets it before calling.
        points = new float[]{0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight(),
                bitmap.getWidth() / 2, bitmap.getHeight() / 2};
        originalPoints = points.clone();
        updatePoints();
        bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_delete);
        deleteArea = new RectF(0 - deleteIcon.getWidth() / 2 - getHandlePadding(), 0 - deleteIcon.getHeight() / 2 - getHandlePadding(),
                deleteIcon.getWidth() / 2 + getHandlePadding(), deleteIcon.getHeight() / 2 + getHandlePadding());
    }

    //贴纸旋转
    public void rotate(float degrees) {
        // Pivots on the current mapped centre; postRotate applies the turn after the existing
        // transform, in screen space.
        matrix.postRotate(degrees, center.x, center.y);
        updatePoints();
    }

    //贴纸缩放
    public void scale(float sx, float sy) {
        matrix.postScale(sx, sy, center.x, center.y);
        updatePoints();
    }

    //设置是否被选中
    public void setSelected(boolean sel) {
        selected = sel;
    }

    //set是否隐藏
    public void setHidden(boolean hid) {
        this.hidden = hid;
    }

    //贴纸平移
    public void translate(float x, float y) {
        // postTranslate moves the sticker by screen pixels, whatever its current rotation or
        // scale.
        matrix.postTranslate(x, y);
        updatePoints();
    }

    //选中框及删除区域的外扩距离
    public static int getHandlePadding() {
        // A fixed 30 px used for the outline offset, the icon offset and the delete-area size.
        return 30;
    }

    //获取线宽
    public static int getStrokeWidth() {
        // Read once by StickerLayout to set its paint's stroke width.
        return 2;
    }

}
