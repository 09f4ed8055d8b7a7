// Stand-in for the ad SDK's banner: a plain solid block with a close button, not a real ad. The
// ad service is not rebuilt here.
package com.anythink.a.b;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.core.b.m;
import com.anythink.core.e.b.h;

public class c extends FrameLayout {
    private String placementId;
    private b listener;

    public c(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(21, 101, 192));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.c(new com.anythink.core.b.a());
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(b listener) {
        this.listener = listener;
    }

    /** Loads; the listener hears on the main thread. */
    public void a() {
        h.a().a(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.a(new m());
                } else {
                    listener.a();
                }
            }
        });
    }
}
