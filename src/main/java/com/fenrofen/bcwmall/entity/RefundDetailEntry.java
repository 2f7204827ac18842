/*
 * Holds one refund's detail view in nested read-only holders: key and value info rows, a return
 * address, the express shipment, a header tip and a timeline of process steps, plus integer status
 * fields. Every list and holder field starts as an empty instance, so a newly built object gives
 * an empty list or a blank holder instead of null. Getters hand out the live objects, so a change
 * a caller makes to a returned list shows up in this entry.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

public class RefundDetailEntry extends BaseEntry {

    /**
     * One label and value pair for the info list; both strings are null until assigned.
     */
    public static class RefundDetailItemEntry extends BaseEntry{

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class AddressInfoEntry extends BaseEntry{

        private String refund_address;
        private String refund_name;
        private String refund_phone;

        public String getRefund_address() {
            return refund_address;
        }

        public String getRefund_name() {
            return refund_name;
        }

        public String getRefund_phone() {
            return refund_phone;
        }
    }

    /**
     * One step of flow_list, with its state, description and creation time all kept as raw strings
     * and not parsed.
     */
    public static class RefundProcessEntry extends BaseEntry{

        private String state;
        private String description;
        private String create_time;

        public String getState() {
            return state;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    public static class RefundHeadTipsEntry extends BaseEntry{

        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class ExpressEntry extends BaseEntry{

        private String express_sn;
        private String express_company;

        public String getExpress_sn() {
            return express_sn;
        }

        public String getExpress_company() {
            return express_company;
        }
    }

    /**
     * Initialized here instead of left null, so iterating getInfo on a new instance sees zero
     * rows.
     */
    private ArrayList<RefundDetailItemEntry> info = new ArrayList<>();
    private AddressInfoEntry address_info = new AddressInfoEntry();
    private int refund_status;
    private int refund_id;
    private int apply_type;
    private ExpressEntry express_info = new ExpressEntry();
    private int is_refunding;
    private ArrayList<RefundProcessEntry> flow_list = new ArrayList<>();
    private RefundHeadTipsEntry header_tips = new RefundHeadTipsEntry();

    public ArrayList<RefundDetailItemEntry> getInfo() {
        return info;
    }

    public AddressInfoEntry getAddress_info() {
        return address_info;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public int getApply_type() {
        return apply_type;
    }

    public int getIs_refunding() {
        return is_refunding;
    }

    public ArrayList<RefundProcessEntry> getFlow_list() {
        return flow_list;
    }

    public RefundHeadTipsEntry getHeader_tips() {
        return header_tips;
    }

    public ExpressEntry getExpress_info() {
        return express_info;
    }
}
