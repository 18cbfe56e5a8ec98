// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: the frame that holds the content and the state pages; only one shows.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View content;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private final Callback.OnReloadListener onReload;

    LoadLayout(Context context, View content, List<Callback> callbacks, Callback.OnReloadListener onReload) {
        super(context);
        this.content = content;
        this.onReload = onReload;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
    }

    void addContent(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void show(Class<? extends Callback> state) {
        View page = null;
        if (state != SuccessCallback.class) {
            page = pages.get(state);
            if (page == null) {
                Callback callback = callbacks.get(state);
                if (callback == null) {
                    throw new IllegalArgumentException(state.getName() + " was not added to LoadSir");
                }
                page = LayoutInflater.from(getContext()).inflate(callback.onCreateView(), this, false);
                page.setOnClickListener(v -> {
                    if (onReload != null) {
                        onReload.onReload(v);
                    }
                });
                addView(page);
                pages.put(state, page);
            }
        }
        for (View other : pages.values()) {
            other.setVisibility(other == page ? VISIBLE : GONE);
        }
        content.setVisibility(page == null ? VISIBLE : INVISIBLE);
    }
}
