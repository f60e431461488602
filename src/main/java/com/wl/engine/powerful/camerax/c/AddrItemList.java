/*
 * Wraps a list of address items kept by reference, so changes to that list show through
 * getAddrItems.
 */
package com.wl.engine.powerful.camerax.c;

import com.wl.engine.powerful.camerax.bean.local.AddrItem;

import java.util.List;

/**
 * 地址类容
 */
public class AddrItemList {
    private List<AddrItem> addrItems;

    public AddrItemList(List<AddrItem> addrItems) {
        this.addrItems = addrItems;
    }

    public List<AddrItem> getAddrItems() {
        return addrItems;
    }
}
