package com.wl.engine.powerful.camerax.c;

import com.wl.engine.powerful.camerax.dao.CollectAddr;

import java.util.List;

/**
 * 收藏地址类容
 */
public class CollectAddrList {
    /**
     * The list is kept by reference, so edits to it after construction show through
     * getList.
     */
    private List<CollectAddr> collectAddrs;

    public CollectAddrList(List<CollectAddr> collectAddrs) {
        this.collectAddrs = collectAddrs;
    }

    public List<CollectAddr> getList() {
        return collectAddrs;
    }
}
