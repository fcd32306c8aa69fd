/*
 * Launches once per query and expects exactly one event. The cases show how the parameters choose
 * the event: goodsInfoId wins over thirdId, and thirdId wins over fromPage. A fromPage link
 * becomes promotion, carrying only the fields its page uses.
 */
package com.belnovo.youxy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class LinkAtLaunchTest {
    @Parameters
    public static Collection<Object[]> links() {
        // The data prints in key order because the stub WritableMap is sorted. Promotion always
        // carries promoteId, as null when it is absent. It adds goodsId for goodsDetail, and
        // keywords and cateId for goodsList.
        return Arrays.asList(new Object[][] {
            {"goodsInfoId=42&thirdId=5&fromPage=main", "[goodsInfoId, {goodsInfoId=42}]"},
            {"thirdId=5&fromPage=main", "[thirdId, {thirdId=5}]"},
            {"fromPage=main&promoteId=7&goodsId=9", "[promotion, {fromPage=main, promoteId=7}]"},
            {"fromPage=goodsList&promoteId=7&keywords=tea&cateId=3",
                "[promotion, {cateId=3, fromPage=goodsList, keywords=tea, promoteId=7}]"},
            {"fromPage=goodsDetail&goodsId=9&keywords=tea", "[promotion, {fromPage=goodsDetail, goodsId=9, promoteId=null}]"},
            {"fromPage=cart&goodsId=9", "[promotion, {fromPage=cart, promoteId=null}]"},
        });
    }

    @Parameter(0)
    public String query;
    @Parameter(1)
    public String event;

    @Test
    public void sendsOneEvent() {
        Launch.start("youxy://open?" + query);
        assertEquals(Arrays.asList(event), AppTest.events());
    }
}
