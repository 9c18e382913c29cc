// Stand-in for BottomBar (com.roughike.bottombar): a small working replacement of the members this app
// calls. setItems reads the tab XML (<tabs><tab id="@+id/.." title=".." icon="@mipmap/.."/></tabs>,
// attributes plain or in any namespace) and makes a tab (icon over title) per entry; a tap selects a tab and
// reports its id. The first tab starts selected and is reported when the listener is set.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private final List<Integer> tabIds = new ArrayList<>();
    private int selected = -1;
    private OnTabSelectListener listener;

    /**
     * The AttributeSet goes only to LinearLayout here, so bb_ attributes from layout XML (such as
     * bb_tabXmlResource, which the library reads to build its tabs) are ignored in this stub; tabs
     * appear only once setItems is called.
     */
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        tabIds.clear();
        selected = -1;
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                int id = 0, icon = 0;
                String title = null;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String name = parser.getAttributeName(i);
                    int res = parser.getAttributeResourceValue(i, 0);
                    if ("id".equals(name)) {
                        id = res;
                    } else if ("icon".equals(name)) {
                        icon = res;
                    } else if ("title".equals(name)) {
                        title = res != 0 ? getResources().getString(res) : parser.getAttributeValue(i);
                    }
                }
                addTab(id, icon, title);
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad tab XML", e);
        } finally {
            parser.close();
        }
        if (!tabIds.isEmpty()) {
            select(0);
        }
    }

    /** Reports the selected tab at once, then every change of tab. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && selected >= 0) {
            listener.onTabSelected(tabIds.get(selected));
        }
    }

    private void addTab(int id, int icon, String title) {
        final int index = tabIds.size();
        tabIds.add(id);
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setId(id);
        float dp = getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(getContext());
        if (icon != 0) {
            image.setImageResource(icon);
        }
        tab.addView(image, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setGravity(Gravity.CENTER);
        tab.addView(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index != selected) {
                    select(index);
                    if (listener != null) {
                        listener.onTabSelected(tabIds.get(index));
                    }
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setAlpha(i == index ? 1f : 0.6f);
        }
    }
}
