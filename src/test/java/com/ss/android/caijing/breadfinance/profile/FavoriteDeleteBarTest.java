package com.ss.android.caijing.breadfinance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.profile.favorite.holder.DeleteItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The favourites' edit bar: the delete button counts the selection, the box is checked only when all are selected. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDeleteBarTest {
    @Test
    public void theDeleteButtonCountsTheSelectionAndATapReachesTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_favorite, null);
        View footer = page.findViewById(R.id.layout_edit_footer);
        DeleteItemHolder bar = new DeleteItemHolder(footer);
        TextView delete = footer.findViewById(R.id.tv_delete);
        CheckBox all = footer.findViewById(R.id.cb_selected);
        final List<String> calls = new ArrayList<>();
        bar.setListener(new DeleteItemHolder.SelectionListener() {
            @Override public void onDeleteClick() { calls.add("delete"); }
            @Override public void onDeselected() { calls.add("all"); }
            @Override public void onSelected() { calls.add("none"); }
        });
        assertEquals("删除", delete.getText().toString());
        assertFalse(delete.isEnabled());

        bar.updateSelection(3, 5);
        assertEquals("删除(3)", delete.getText().toString());
        assertTrue(delete.isEnabled());
        assertFalse(all.isChecked());
        bar.updateSelection(5, 5);
        assertTrue(all.isChecked());

        delete.performClick();
        all.performClick();
        all.performClick();
        assertEquals("[delete, all, none]", calls.toString());

        bar.updateCount(0);
        assertEquals("删除", delete.getText().toString());
        assertFalse(delete.isEnabled());
        assertFalse(all.isChecked());
    }
}
