// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no registry
// serves: a row of tab titles (equal widths in adjust mode, otherwise a horizontally scrolling row)
// with an optional indicator under them. It tells each title when it is selected/deselected and how
// far it enters or leaves as the pager scrolls; clicks on titles are left to the adapter's views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    /** How much of each title's page is showing: 1 for the settled page, 0 for the others. */
    private float[] presence = new float[0];
    private int selectedIndex;
    private float lastScrollValue;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) build();
    }

    /** Called by MagicIndicator.setNavigator. */
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        titleViews.clear();
        indicator = null;
        scrollView = null;
        Context context = getContext();

        FrameLayout content = new FrameLayout(context);
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The indicator layer is added first so it is drawn under the titles; both start at (0, 0)
        // of the same parent, so the indicator can use the titles' bounds directly.
        FrameLayout indicatorLayer = new FrameLayout(context);
        content.addView(indicatorLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleRow, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            View view = title instanceof View ? (View) title : new View(context);
            // In adjust mode every title gets weight 1 here; the library's navigator takes each
            // weight from the adapter's getTitleWeight, which defaults to 1.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleRow.addView(view, lp);
            titleViews.add(view);
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(context);
            if (indicator instanceof View) {
                indicatorLayer.addView((View) indicator,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (indicator != null) indicator.onTitlesProvided(new ArrayList<>(titleViews));
        }

        presence = new float[count];
        if (count == 0) return;
        selectedIndex = Math.max(0, Math.min(selectedIndex, count - 1));
        lastScrollValue = selectedIndex;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            if (title == null) continue;
            if (i == selectedIndex) {
                presence[i] = 1f;
                title.onEnter(i, count, 1f, false);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, false);
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        if (count == 0) return;
        float value = position + positionOffset;
        boolean leftToRight = value >= lastScrollValue;
        lastScrollValue = value;
        for (int i = 0; i < count; i++) {
            float now = 0f;
            if (i == position) now = 1f - positionOffset;
            else if (i == position + 1) now = positionOffset;
            float before = presence[i];
            if (now == before) continue;
            presence[i] = now;
            IPagerTitleView title = titles.get(i);
            if (title == null) continue;
            if (now > before) title.onEnter(i, count, now, leftToRight);
            else title.onLeave(i, count, 1f - now, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scrollToShow(position, positionOffset);
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        if (position < 0 || position >= count) {
            selectedIndex = position;
            return;
        }
        if (position != selectedIndex) {
            if (selectedIndex >= 0 && selectedIndex < count && titles.get(selectedIndex) != null) {
                titles.get(selectedIndex).onDeselected(selectedIndex, count);
            }
            selectedIndex = position;
            if (titles.get(position) != null) titles.get(position).onSelected(position, count);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /** Keeps the title at the pager's position centred in the scrolling row. */
    private void scrollToShow(int position, float offset) {
        if (scrollView == null || position < 0 || position >= titleViews.size()) return;
        View from = titleViews.get(position);
        View to = position + 1 < titleViews.size() ? titleViews.get(position + 1) : from;
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        float center = fromCenter + (toCenter - fromCenter) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }
}
