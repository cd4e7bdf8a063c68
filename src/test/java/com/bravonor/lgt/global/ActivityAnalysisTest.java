package com.bravonor.lgt.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// The web page's analytics bridge turns event ids into the labels it reports.
public class ActivityAnalysisTest {

    @Test
    public void indexedIdsNeedAPositiveIndexAndOthersIgnoreIt() {
        assertEquals("任务（3）点击", ActivityAnalysis.getEventValue(111, 3));
        assertEquals("底部banner点击（2）", ActivityAnalysis.getEventValue(114, 2));
        assertNull(ActivityAnalysis.getEventValue(111, 0));
        assertEquals("活动规则", ActivityAnalysis.getEventValue(110, 7));
        assertNull(ActivityAnalysis.getEventValue(1, 1));
    }
}
