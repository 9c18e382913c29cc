// Stand-in for CityPicker (com.zaaach.citypicker): states of locating the current city.
package com.zaaach.citypicker.model;

public final class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;

    private LocateState() {
    }
}
