/*
 * Tests the menu model's pricing, time rules, schedule fallback, lookups and parcelling on objects
 * built from JSON strings, as the app gets them from the server. Times come from the test
 * machine's clock: TODAY and HOUR are read once, and the JSON is built around them, so the rules
 * are checked against the real current day and hour.
 */
package io.dalvimex.snappy.client.model.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import io.dalvimex.snappy.client.model.SnappyDateTime;
import io.dalvimex.snappy.client.model.coupon.CatalogItemRelation;
import io.dalvimex.snappy.client.model.order.OrderREST.ORDER_TYPE;
import io.dalvimex.snappy.client.model.order.ScheduleREST;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MenuModelTest {

    private static final Calendar NOW = Calendar.getInstance();
    private static final int HOUR = NOW.get(Calendar.HOUR_OF_DAY);
    /**
     * %tA gives the full English weekday name, which upper-cased matches an enum constant, for
     * example "Tuesday" becomes TUESDAY.
     */
    private static final SnappyDateTime.SNAPPY_DATE TODAY = SnappyDateTime.SNAPPY_DATE.valueOf(
            String.format(Locale.ENGLISH, "%tA", NOW).toUpperCase(Locale.ROOT));
    /**
     * Wraps around the week, so SUNDAY (ordinal 6) gives MONDAY.
     */
    private static final SnappyDateTime.SNAPPY_DATE TOMORROW = SnappyDateTime.SNAPPY_DATE.values()[(TODAY.ordinal() + 1) % 7];

    /** Fills private fields as the app does, from the server's JSON. */
    private static <T> T json(Class<T> type, String json) {
        // Gson reads the single-quoted JSON used here because fromJson(String) parses leniently.
        return new Gson().fromJson(json, type);
    }

    private static String dayTime(SnappyDateTime.SNAPPY_DATE day, int from, int to) {
        // For example dayTime(MONDAY, 9, 17) gives {'days':['MONDAY'],'hours':[9,17]}.
        return "{'days':['" + day + "'],'hours':[" + from + "," + to + "]}";
    }

    /**
     * Five charges: a plain 10, an 8 for delivery, a promotional 7 for delivery valid all of
     * today, a promotional 5 valid only tomorrow, and a 6 for members.
     */
    private static final String CHARGES = "{'charges':[{'price':10},{'price':8,'orderTypes':['DELIVERY']},"
            + "{'price':7,'promotional':true,'orderTypes':['DELIVERY'],'validDayTime':" + dayTime(TODAY, 0, 23) + "},"
            + "{'price':5,'promotional':true,'validDayTime':" + dayTime(TOMORROW, 0, 23) + "},"
            + "{'price':6,'forMembership':true}]}";

    @Test
    public void itemPrice() {
        MenuItem item = json(MenuItem.class, CHARGES);
        // A delivery order without membership gets 8 rather than the plain 10, with the delivery
        // promotion 7 second; the 5 is tomorrow's and the 6 is for members.
        assertArrayEquals(new Double[]{8.0, 7.0}, item.getPrice(false, ORDER_TYPE.DELIVERY));
        // A member picking up gets the plain 10 with the membership price 6 second.
        assertArrayEquals(new Double[]{10.0, 6.0}, item.getPrice(true, ORDER_TYPE.PICKUP));
        // For pickup no promotion applies (7 is delivery-only, 5 is tomorrow's), so the second
        // price is null.
        assertArrayEquals(new Double[]{10.0, null}, item.getPrice(false, ORDER_TYPE.PICKUP));
        MenuItem samePrice = json(MenuItem.class, "{'charges':[{'price':5},{'price':5,'promotional':true}]}");
        // A promotion equal to the regular price is dropped for a menu item.
        assertArrayEquals(new Double[]{5.0, null}, samePrice.getPrice(false, null));
        // With no charges a menu item still returns a two-element array, both null.
        assertArrayEquals(new Double[]{null, null}, new MenuItem().getPrice(true, null));
    }

    @Test
    public void attributeValuePriceAndMultiplicity() {
        MenuAttributeValue value = json(MenuAttributeValue.class, CHARGES);
        assertArrayEquals(new Double[]{8.0, 7.0}, value.getPrice(false, ORDER_TYPE.DELIVERY));
        assertArrayEquals(new Double[]{10.0, 6.0}, value.getPrice(true, ORDER_TYPE.PICKUP));
        MenuAttributeValue samePrice = json(MenuAttributeValue.class, "{'charges':[{'price':5},{'price':5,'promotional':true}]}");
        // Unlike MenuItem, an attribute value keeps a promotion equal to the regular price.
        assertArrayEquals(new Double[]{5.0, 5.0}, samePrice.getPrice(false, null));
        // Without charges an attribute value returns null instead of an array.
        assertNull(new MenuAttributeValue().getPrice(false, null));

        assertFalse(value.isMultiple());
        // A maxCardinality of 3 counts as multiple; 0, and a missing value, do not.
        assertTrue(json(MenuAttributeValue.class, "{'maxCardinality':3}").isMultiple());
        assertFalse(json(MenuAttributeValue.class, "{'maxCardinality':0}").isMultiple());
    }

    @Test
    public void chargeRules() {
        assertTrue(json(MenuItemCharge.class, "{}").doesApply());
        // Both ends of the hour range are inclusive here: from and to both equal to the current
        // hour still applies.
        assertTrue(json(MenuItemCharge.class, "{'validDayTime':" + dayTime(TODAY, HOUR, HOUR) + "}").doesApply());
        assertFalse(json(MenuItemCharge.class, "{'validDayTime':" + dayTime(TOMORROW, 0, 23) + "}").doesApply());
        assertFalse(json(MenuItemCharge.class, "{'validDayTime':" + dayTime(TODAY, HOUR + 1, HOUR + 2) + "}").doesApply());
        // Hours without days never apply.
        assertFalse(json(MenuItemCharge.class, "{'validDayTime':{'hours':[0,23]}}").doesApply());

        MenuItemCharge open = json(MenuItemCharge.class, "{}");
        MenuItemCharge delivery = json(MenuItemCharge.class, "{'orderTypes':['DELIVERY']}");
        // A charge without order types applies to every type, even null, yet contains none of
        // them.
        assertTrue(open.appliesForOrderType(null));
        assertFalse(open.containsOrderType(ORDER_TYPE.DELIVERY));
        assertTrue(delivery.appliesForOrderType(ORDER_TYPE.DELIVERY));
        assertTrue(delivery.containsOrderType(ORDER_TYPE.DELIVERY));
        assertFalse(delivery.appliesForOrderType(ORDER_TYPE.PICKUP));
        // A charge limited to order types does not apply when no type is given.
        assertFalse(delivery.appliesForOrderType(null));
    }

    @Test
    public void saleTimeAvailability() {
        assertTrue(new MenuItem().isValid());
        // Unlike a charge's validDayTime, the sale time's end hour is exclusive: ending at HOUR +
        // 1 is valid, ending at HOUR is not.
        assertTrue(json(MenuItem.class, "{'saleTime':" + dayTime(TODAY, 0, HOUR + 1) + "}").isValid());
        assertFalse(json(MenuItem.class, "{'saleTime':" + dayTime(TODAY, 0, HOUR) + "}").isValid());
        // A sale time on another day is invalid even when it covers every hour.
        assertFalse(json(MenuItem.class, "{'saleTime':" + dayTime(TOMORROW, 0, 24) + "}").isValid());
    }

    private static ScheduleREST schedule(SnappyDateTime... items) {
        ScheduleREST schedule = new ScheduleREST();
        // List.of gives an immutable list and throws on a null element.
        schedule.items = List.of(items);
        return schedule;
    }

    @Test
    public void scheduleFallsBackFromItemToGroupToMenu() {
        MenuItem item = new MenuItem();
        item.parentGroup = new StoreMenuGroup();
        item.parentMenu = new StoreMenuREST();
        // With no schedule on the item, group or menu, the result is null.
        assertNull(item.getSchedule());

        item.parentMenu.schedule = schedule(new SnappyDateTime());
        // An empty group schedule counts as absent, so the menu's schedule is used.
        item.parentGroup.schedule = schedule();
        assertSame(item.parentMenu.schedule, item.getSchedule());
        item.parentGroup.schedule = schedule(new SnappyDateTime());
        assertSame(item.parentGroup.schedule, item.getSchedule());
        item.schedule = schedule(new SnappyDateTime());
        assertSame(item.schedule, item.getSchedule());
    }

    @Test
    public void itemLookups() {
        MenuItem item = json(MenuItem.class, "{'images':{'MAIN':[{'url':'a.png'},{'url':'b.png'}]},"
                + "'attributes':{'Configurable':[{'code':'SIZE'},{'code':'SAUCE'}]},'relations':[{}]}");
        // The image URL is the first MAIN image.
        assertEquals("a.png", item.getImageURL());
        assertNull(new MenuItem().getImageURL());
        assertSame(item.attributes.Configurable.get(1), item.getAttributeByCode("SAUCE"));
        assertNull(item.getAttributeByCode("COLOR"));

        MenuConfigurableItem configurable = item;
        assertSame(item.attributes, configurable.getAttributes());
        assertSame(item.relations, configurable.getRelations());
        // A catalog item without attributes or relations gives null for both, not empty
        // collections.
        configurable = new CatalogItem();
        assertNull(configurable.getAttributes());
        assertNull(configurable.getRelations());
    }

    @Test
    public void catalogItemSurvivesParcelAndSortsRelations() {
        CatalogItem item = json(CatalogItem.class, "{'code':'C1','name':{'en':'Fries','fr':'Frites'},"
                + "'itemRelations':{'a':{'sequence':3},'b':{'sequence':1}}}");
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Reading must start where writing began, so the position is rewound before the copy is
        // created.
        parcel.setDataPosition(0);
        CatalogItem copy = CatalogItem.CREATOR.createFromParcel(parcel);

        assertEquals("C1", copy.code);
        assertEquals("Frites", copy.name.get("fr"));
        assertEquals(1, copy.itemRelations.get("b").sequence);
        List<Integer> sequences = new ArrayList<>();
        for (ConfigurableRelation relation : copy.getRelations()) {
            sequences.add(((CatalogItemRelation) relation).sequence);
        }
        // The map holds a=3 before b=1, yet getRelations returns them ascending by sequence,
        // giving 1 then 3.
        assertEquals(List.of(1, 3), sequences);
    }
}
