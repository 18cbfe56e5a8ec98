// Stand-in for MagicIndicator's title contract (net.lucode.hackware.magicindicator), which no registry
// serves: a tab title told when it is selected, deselected, and how far it is entering or leaving.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes from 0 (fully this page) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes from 0 (not shown) to 1 (fully this page). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
