/*
 * Drives AddressResolver with a request function that records each URL and answers according to
 * which service the URL names. It checks the fallback order baidu, then amap, then google, how
 * each answer fills the Address, and that an address without coordinates sends no request.
 */
package com.bytedance.location.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddressResolverTest {
    /**
     * Shared by every resolver one test builds, so its size counts all requests made in that test.
     */
    private final List<String> urls = new ArrayList<>();

    private AddressResolver resolver(String baidu, String gaode, String google) {
        return new AddressResolver("ref", "bk", "ak", (maxSize, url, safe, headers) -> {
            urls.add(url);
            // URLs containing "baidu" get the first answer, "amap" the second, and any other URL
            // the third. A null answer is passed back as it is.
            return url.contains("baidu") ? baidu : url.contains("amap") ? gaode : google;
        });
    }

    private static Address at(double lat, double lng) {
        Address a = new Address(Locale.CHINA);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    @Test
    public void baiduWithoutCityFallsThroughToGaodeWhichTakesLongitudeFirst() {
        Address a = at(39.9, 116.4);
        // baidu answers status 0 but with an empty city, which sends the resolver on to amap;
        // amap's answer gives an empty city array and a province.
        boolean ok = resolver("{\"status\":0,\"result\":{\"addressComponent\":{\"city\":\"\"}}}",
                "{\"status\":\"1\",\"regeocode\":{\"addressComponent\":{\"city\":[],\"province\":\"北京市\"}}}",
                null).reverseGeocode(a);

        assertTrue(ok);
        assertEquals(2, urls.size());
        // The amap request puts longitude before latitude, the reverse of the Address fields.
        assertTrue(urls.get(1).contains("location=116.4,39.9"));
        assertEquals("北京市", a.getAdminArea());
    }

    @Test
    public void baiduCityLosesItsTrailingShi() {
        Address a = at(31.2, 121.5);
        assertTrue(resolver("{\"status\":0,\"result\":{\"addressComponent\":{\"city\":\"上海市\",\"province\":\"上海市\"}}}",
                null, null).reverseGeocode(a));
        // The city loses its last character, and only one URL is recorded because baidu's answer
        // was enough.
        assertEquals("上海", a.getLocality());
        assertEquals(1, urls.size());
    }

    @Test
    public void googleNeedsALocalityAndNoCoordinatesMeansNoRequest() {
        Address a = at(1, 2);
        assertFalse(resolver(null, null,
                "{\"results\":[{\"address_components\":[{\"short_name\":\"CN\",\"types\":[\"country\"]}]}]}").reverseGeocode(a));
        assertEquals(3, urls.size());
        // A new Address has no latitude or longitude set, so no URL is added and the shared count
        // stays at three.
        assertFalse(resolver(null, null, null).reverseGeocode(new Address(Locale.CHINA)));
        assertEquals(3, urls.size());
    }
}
