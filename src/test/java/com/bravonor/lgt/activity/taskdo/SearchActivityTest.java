/*
 * Checks that the keyword search over recruiting tasks narrows the list and opens the detail of
 * the chosen task.
 */
package com.bravonor.lgt.activity.taskdo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;

import org.junit.Test;

// searching the recruiting tasks by keyword.
public class SearchActivityTest extends TaskSupport {

    @Test
    public void keywordSearchListsTheMatchingTask() throws Exception {
        // Of the two tasks set up, the one at index 1 is expected to be the only match for the
        // keyword.
        int wanted = downloadAndFollowTasks()[1];
        SearchActivity search = open(SearchActivity.class);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_baseList);
        // Before any search the list shows both tasks.
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.et_search)).setText("公众号");
        // The search runs on the button tap and not while the text is typed.
        click(search, R.id.tv_search);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = nextStarted(search);
        assertEquals(DoTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is given the matching task's id through the "id" extra.
        assertEquals(wanted, next.getIntExtra("id", 0));
    }
}
