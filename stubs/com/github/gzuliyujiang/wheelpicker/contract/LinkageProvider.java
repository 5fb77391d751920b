/*
 * Stand-in for AndroidPicker WheelPicker (not served on Maven Central): data source of a
 * LinkageWheelLayout (three linked wheels, e.g. province / city / county).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    /** Show the first wheel. */
    boolean firstLevelVisible();

    /** Show the third wheel. */
    boolean thirdLevelVisible();

    /** Items of the first wheel. */
    List<?> provideFirstData();

    /** Items of the second wheel for the given first-wheel index. */
    List<?> linkageSecondData(int firstIndex);

    /** Items of the third wheel for the given first- and second-wheel indexes. */
    List<?> linkageThirdData(int firstIndex, int secondIndex);

    /** Index of {@code firstValue} in the first wheel, or -1. */
    int findFirstIndex(Object firstValue);

    /** Index of {@code secondValue} in the second wheel, or -1. */
    int findSecondIndex(int firstIndex, Object secondValue);

    /** Index of {@code thirdValue} in the third wheel, or -1. */
    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
