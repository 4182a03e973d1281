/*
 * Supplies the drawables for multi-digg effects: particle images, a label picked by click-count
 * threshold, and digit images for the count. Each getter first asks MultiDiggConfigHelper and
 * returns its result when present. Otherwise it builds drawables from resource ids that init
 * loaded through the helper or filled with bundled defaults. measureWidth combines the label and
 * digit widths to size the number display.
 */
package com.ss.android.article.base.ui.multidigg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.bytedance.components.multidigg.R;
import com.bytedance.common.utility.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * prepare the drawables for multi digg
 */
public class LikeResourceManager {

    /**
     * Pool for particle images; it has no bundled default, so if it stays empty the fallback in
     * getRandomDrawables returns an empty list.
     */
    private List<Integer> drawableIds;
    private boolean useFixedThresholds;
    private ArrayMap<Integer, Integer> thresholdDrawables;
    private ArrayMap<Integer, Integer> digitDrawables;
    /**
     * Thresholds in descending order, filled only when thresholds come from configuration; with
     * the defaults useFixedThresholds is set and this list stays empty.
     */
    private List<Integer> sortedThresholds;

    public LikeResourceManager() {
        init();
    }

    private void init() {
        digitDrawables = new ArrayMap<>();
        thresholdDrawables = new ArrayMap<>();
        drawableIds = new ArrayList<>();
        sortedThresholds = new ArrayList<>();

        MultiDiggConfigHelper.getInstance().loadResourceIds(drawableIds, thresholdDrawables, digitDrawables);

        if (thresholdDrawables.size() == 0) {
            // These three keys match the hard-coded lookups in the fixed branch of
            // getLikeDrawable.
            thresholdDrawables.put(2, R.drawable.multi_like_guli);
            thresholdDrawables.put(21, R.drawable.multi_like_jiayou);
            thresholdDrawables.put(41, R.drawable.multi_like_taibangle);
            useFixedThresholds = true;
        } else {
            for (ArrayMap.Entry<Integer, Integer> item : thresholdDrawables.entrySet()) {
                sortedThresholds.add(item.getKey());
            }

            Collections.sort(sortedThresholds, new Comparator<Integer>() {
                @Override
                public int compare(Integer i1, Integer i2) {
                    return i2 - i1;
                }
            });
            useFixedThresholds = false;
        }

        if (digitDrawables.size() == 0) {
            digitDrawables.put(0, R.drawable.multi_like_0);
            digitDrawables.put(1, R.drawable.multi_like_1);
            digitDrawables.put(2, R.drawable.multi_like_2);
            digitDrawables.put(3, R.drawable.multi_like_3);
            digitDrawables.put(4, R.drawable.multi_like_4);
            digitDrawables.put(5, R.drawable.multi_like_5);
            digitDrawables.put(6, R.drawable.multi_like_6);
            digitDrawables.put(7, R.drawable.multi_like_7);
            digitDrawables.put(8, R.drawable.multi_like_8);
            digitDrawables.put(9, R.drawable.multi_like_9);
        }
    }

    protected float measureWidth(Context context, float margin, float spacing, int num) {
        Drawable likeDrawable = getLikeDrawable(context, num);
        int digitCount = digitCount(num);
        // Sums 20 dp padding, 20 dp plus spacing for each digit slot, the margin and the label's
        // intrinsic width; num 7 still reserves two digit slots.
        return dpToPx(context, 20) + dpToPx(context, digitCount * 20) + margin + spacing * digitCount + (likeDrawable == null ? 0 : likeDrawable.getIntrinsicWidth());
    }

    private int digitCount(int num) {
        // Below 10, two slots are reserved; otherwise ceil(log10(num + 1)) counts digits: 99 gives
        // 2 and 100 gives 3, since log10 101 ≈ 2.004.
        if (num < 10) {
            return 2;
        }
        return (int) Math.ceil(Math.log10(num + 1));
    }


    /**
     * decide the random drawables to show for the particle effect
     */
    @NonNull
    public List<Drawable> getRandomDrawables(Context context, int num) {
        List<Drawable> list = MultiDiggConfigHelper.getInstance().getRandomDrawables(num);
        if (!CollectionUtils.isEmpty(list)) {
            return list;
        }
        List<Drawable> re = new ArrayList<>();

        Random random = new Random();
        // The fallback count is 5, or 10 when num is a positive multiple of ten. Picks are random
        // with replacement, so a drawable can repeat, and a failing load is skipped, which leaves
        // fewer items.
        int max = 5;
        if (num > 0 && num % 10 == 0) {
            max = 10;
        }
        int totalSize = drawableIds.size();
        if (totalSize > 0) {
            for (int i = 0; i < max; i++) {
                int index = random.nextInt(totalSize);
                try {
                    // mutate() keeps per-particle alpha and bounds changes from spreading to other
                    // drawables loaded from the same resource.
                    re.add(context.getResources().getDrawable(drawableIds.get(index)).mutate());
                } catch (Exception e) {
                }
            }
        }
        return re;
    }

    public Drawable getLikeDrawable(Context context, int num) {
        Drawable result = MultiDiggConfigHelper.getInstance().getLikeDrawable(num);
        if (result != null) {
            return result;
        }
        int id = 0;
        if (useFixedThresholds) {
            // With the defaults, counts above 40 and above 20 pick the higher labels, and every
            // other count, including 0 and 1, gets the one keyed 2.
            if (num > 40) {
                id = thresholdDrawables.get(41);
            } else if (num > 20) {
                id = thresholdDrawables.get(21);
            } else {
                id = thresholdDrawables.get(2);
            }
        } else {
            // thresholds are sorted descending, the first match is the largest one reached
            for (int i = 0; i < sortedThresholds.size(); i++) {
                int threshold = sortedThresholds.get(i);
                if (num >= threshold) {
                    id = thresholdDrawables.get(threshold);
                    break;
                }
            }
        }
        // An id of 0 means no configured threshold was reached, for example thresholds {50, 10}
        // with num 5; then, as on a failed load, null is returned.
        if (id != 0) {
            try {
                return context.getResources().getDrawable(id);
            } catch (Exception e) {
                // return null
            }
        }
        return null;
    }

    @NonNull
    public List<Drawable> getDigitDrawables(Context context, int num) {
        List<Drawable> list = MultiDiggConfigHelper.getInstance().getDigitDrawables(num);
        if (list != null && list.size() > 0) {
            return list;
        }

        List<Drawable> resultDrawables = new ArrayList<>();
        // Peels off the lowest digit and inserts it at the front, so 305 yields drawables for 3,
        // 0, 5 in that order. A count of 0 or a negative count yields an empty list, and a missing
        // resource drops that digit.
        while (num > 0) {
            int drawableId = digitDrawables.get(num % 10);
            try {
                resultDrawables.add(0, context.getResources().getDrawable(drawableId));
            } catch (Resources.NotFoundException e) {
            }
            num = num / 10;
        }
        return resultDrawables;
    }


    /**
     * The 0.5 makes an int cast of the result round to nearest.
     */
    private float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

}
