package com.seltenix.advertisement;

/**
 * One video network in the weighted order: its name, its weight and how often it was shown.
 */
public class AdInfo implements Comparable<AdInfo> {

    private final String mName;
    private final int mWeight;
    private int mShowCount = 0;

    public AdInfo(String name, int weight) {
        mName = name;
        mWeight = weight;
    }

    public String getName() {
        return mName;
    }

    public void addShowCount() {
        mShowCount++;
    }

    /** Higher weight / (show count + 1) first. */
    @Override
    public int compareTo(AdInfo other) {
        return Integer.compare(other.mWeight * (mShowCount + 1), mWeight * (other.mShowCount + 1));
    }
}
