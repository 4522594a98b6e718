/*
 * Stand-in for the bottom navigation library com.hk.kbottomnavigation (no registry serves it): a bar
 * of icon buttons, one per added Model. show(id, anim) marks a tab without calling the listener; a tap
 * marks the tab and calls the listener. No animation. Only the members the app calls.
 */
package com.hk.kbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class KBottomNavigation extends LinearLayout {

    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }

    private final List<Model> models = new ArrayList<>();
    private final List<ImageView> buttons = new ArrayList<>();
    private Function1<Model, Unit> onClickMenuListener;

    public KBottomNavigation(Context context) {
        this(context, null);
    }

    public KBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void add(Model model) {
        ImageView button = new ImageView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setImageResource(model.icon);
        button.setAlpha(0.4f);
        button.setOnClickListener(v -> {
            show(model.getId(), true);
            if (onClickMenuListener != null) {
                onClickMenuListener.invoke(model);
            }
        });
        models.add(model);
        buttons.add(button);
        addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Marks the tab with this id as the current one; anim is accepted and ignored. */
    public void show(int id, boolean anim) {
        for (int i = 0; i < models.size(); i++) {
            boolean current = models.get(i).getId() == id;
            buttons.get(i).setSelected(current);
            buttons.get(i).setAlpha(current ? 1f : 0.4f);
        }
    }

    public void setOnClickMenuListener(Function1<Model, Unit> listener) {
        onClickMenuListener = listener;
    }
}
