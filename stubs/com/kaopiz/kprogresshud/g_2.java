// Stand-in for KProgressHUD's spinning indicator (obfuscated com.kaopiz.kprogresshud.g_2): twelve
// spokes of fading white turned by E degrees. While attached (G set) the app's DispatchRunnable kind 23
// turns it 30 degrees every F ms.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.dispatch.DispatchRunnable;

public class g_2 extends View {
    public float E;
    public long F = 83;
    public boolean G;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public g_2(Context context) {
        super(context);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        G = true;
        post(new DispatchRunnable(this, 23));
    }

    @Override
    protected void onDetachedFromWindow() {
        G = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStrokeWidth(radius / 6f);
        canvas.save();
        canvas.rotate(E, cx, cy);
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(255 * (i + 1) / 12);
            canvas.drawLine(cx, cy - radius / 2f, cx, cy - radius + paint.getStrokeWidth(), paint);
            canvas.rotate(30f, cx, cy);
        }
        canvas.restore();
    }
}
