package velrovex.user.app.android.quick;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrovex.stub.server.StandInServer;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** A running order's "배달현황" opens the delivery map with its status sheet. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryMapTest {

    @After
    public void tearDown() {
        System.clearProperty("standin.now");
        TestSupport.closeApp();
    }

    @Test
    public void anOrderWithTheRiderShowsItsDeliveryOnTheMap() {
        MainActivity main = OrderSteps.start();
        OrderSteps.paidOrder(28); // 35 minutes in all: the rider has it since minute 25
        OrderSteps.ordersOfVelro01(main);

        main.findViewById(R.id.btn_delivery_status).performClick();
        TestSupport.waitFor("the delivery map", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PaymentDeliveryMapBottomFragment && f.isResumed()));
        // the sheet's status, order number and arrival time come with its own answers
        TestSupport.waitFor("the rider's delivery on the sheet", () -> {
            List<String> texts = TestSupport.texts(main);
            return texts.contains("주문하신 메뉴가 완성되어 고객님께 배달중이에요") && texts.contains("202512150000001")
                    && texts.stream().anyMatch(t -> t.matches("\\d+분 후 도착예정"));
        });
    }

    /**
     * velro01's market order at 엄마손 반찬 (반찬 3종 세트, 김치 1kg), cooking at noon (the shop opens
     * 08:00-21:00): its 배달현황 opens the live sheet with the market panel, and the map marks the order's address and the
     * shop at their places (the shop's address, 시장로 12, is no seeded address: the stand-in's
     * geocoding finds it as the store's own).
     */
    @Test
    public void aMarketOrdersDeliveryStatusMarksTheShopAndTheAddress() {
        String noon = LocalDate.now(ZoneId.of("Asia/Seoul")) + "T12:00:00";
        System.setProperty("standin.now", noon);
        MainActivity main = OrderSteps.start();
        JsonObject od = StandInServer.data().table("orders").get(1).getAsJsonObject().deepCopy();
        od.addProperty("od_idx", "5910");
        od.addProperty("od_num", "202512170000001");
        od.addProperty("sp_idx", "202");
        od.addProperty("od_status", "1");
        od.addProperty("od_regdate", noon.replace("T12:00", " 11:55"));
        od.addProperty("od_paydate", noon.replace("T12:00", " 11:55"));  // 35 minutes in all: cooking
        od.add("items", JsonParser.parseString("[{\"sm_idx\": \"20201\", \"ssb_idx\": [\"2020101\"], \"cnt\": 1},"
                + " {\"sm_idx\": \"20202\", \"ssb_idx\": [\"2020201\"], \"cnt\": 1}]"));
        od.remove("dor_status");
        od.remove("dor_regdate");
        StandInServer.data().table("orders").add(od);
        OrderSteps.ordersOfVelro01(main);

        TestSupport.tap(main.findViewById(R.id.btn_delivery_status));
        TestSupport.waitFor("the live sheet", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PaymentDeliveryMapBottomFragment && f.isResumed()));
        TestSupport.waitFor("the order on the sheet", () -> TestSupport.texts(main).contains("202512170000001"));
        TestSupport.waitFor("the market panel", () -> TestSupport.texts(main).contains("주문하신 상품이 고객님께 배송중이에요"));
        PaymentDeliveryMapFragment delivery = (PaymentDeliveryMapFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentDeliveryMapFragment).findFirst().get();
        NaverMap[] map = new NaverMap[1];
        ((MapFragment) delivery.getChildFragmentManager().findFragmentById(R.id.naver_map)).getMapAsync(m -> map[0] = m);
        TestSupport.waitFor("the two marks", () -> map[0] != null && map[0].getOverlays().stream().filter(o -> o instanceof Marker).count() == 2);
        List<LatLng> marks = map[0].getOverlays().stream().filter(o -> o instanceof Marker).map(o -> ((Marker) o).getPosition()).collect(Collectors.toList());
        assertEquals(List.of(new LatLng(35.8262, 128.7421), new LatLng(35.8202, 128.7372)), marks);
    }
}
