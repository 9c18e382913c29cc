// Stand-in for CityPicker (com.zaaach.citypicker): what the picker tells the app.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city was picked (position: its row, 0 being the located city). */
    void onPick(int position, City data);

    /** The picker wants the current city; answer with CityPicker.from(..).locateComplete. */
    void onLocate();

    void onCancel();
}
