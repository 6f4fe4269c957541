/*
 * The instance is built at class load and getAdvertisementList always returns the same mutable
 * list, so every caller's changes are shared; tests add an entry and wait for it to empty.
 */
package com.priderex.rafaleprotvbox.sbpfunction.singletonpushnotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The advertisements that the app shows, kept once for the whole app.
 */
public class AdvertisementListSingleton {
    private static final AdvertisementListSingleton instance = new AdvertisementListSingleton();
    private final List<Object> advertisementList = new ArrayList<>();

    public static AdvertisementListSingleton getInstance() {
        return instance;
    }

    public List<Object> getAdvertisementList() {
        return advertisementList;
    }
}
