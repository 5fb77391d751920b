/*
 * Stand-in for AndroidPicker WheelPicker (not served on Maven Central): a county (last address
 * level).
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
