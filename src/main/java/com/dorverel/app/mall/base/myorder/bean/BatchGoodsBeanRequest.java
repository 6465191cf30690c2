/*
 * Write-only holder for one row of a batch add-to-cart request; its fields match the number, spid
 * and sku_id keys orderBatchAddGoods expects.
 */
package com.dorverel.app.mall.base.myorder.bean;

/**
 * 批量加入购物车的一行
 */
public class BatchGoodsBeanRequest {
    private int number;
    private int spid;
    private int sku_id;

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
}
