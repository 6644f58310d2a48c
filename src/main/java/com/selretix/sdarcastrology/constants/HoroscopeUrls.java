/*
 * Interface fields are implicitly public, static and final, so baseUrls is a shared array reached
 * through the interface name. The reference is fixed, but its elements could still be reassigned.
 */
package com.selretix.sdarcastrology.constants;

/**
 * Base addresses of the period readings, in the order of MenuConstants.forecastPeriods. The sign
 * name is appended to each.
 */
public interface HoroscopeUrls {
    static final String[] baseUrls = {
            "http://horoscope.example/horoscope/today/", "http://horoscope.example/horoscope/week/",
            "http://horoscope.example/horoscope/month/", "http://horoscope.example/horoscope/year/"
    };
}
