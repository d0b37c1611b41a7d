/*
 * Holds an immutable pair of brand name and serial id, Serializable so it can be passed between
 * activities as an Intent extra.
 */
package cn.callalin.android.select.car.model;

import java.io.Serializable;

public class CarBrandInfo implements Serializable {
    private final String name;
    private final String serialId;

    public CarBrandInfo(String name, String serialId) {
        this.name = name;
        this.serialId = serialId;
    }

    public String getName() {
        return name;
    }

    public String getSerialId() {
        return serialId;
    }
}
