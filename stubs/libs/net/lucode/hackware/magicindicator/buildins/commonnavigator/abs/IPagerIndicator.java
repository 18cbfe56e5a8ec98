// Stand-in for MagicIndicator's indicator contract (net.lucode.hackware.magicindicator), which no
// registry serves: the mark under the titles, told the title views and the pager's movement.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Indicators here receive the title views themselves, unlike the library's IPagerIndicator, which
 * receives position data through onPositionDataProvided.
 */
public interface IPagerIndicator {

    /** The title views, in order; they share the indicator's coordinate space. */
    void onTitlesProvided(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
