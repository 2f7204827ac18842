/*
 * Holds a shipment's carrier name, tracking code, state name and a list of trace steps, each step
 * giving an accept time and an accept station. All members are read-only getters, and the trace
 * list starts as an empty ArrayList rather than null.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

public class LogisticsEntry extends BaseEntry{
	private String ShipperName;
	private String LogisticCode;
	private String StateName;
	private ArrayList<TracesEntry> Traces = new ArrayList<>();

	public String getShipperName() {
		return ShipperName;
	}

	public String getLogisticCode() {
		return LogisticCode;
	}

	public String getStateName() {
		return StateName;
	}

	public ArrayList<TracesEntry> getTraces() {
		return Traces;
	}

	/**
	 * TracesEntry is an inner, non-static class, so each instance is bound to an enclosing
	 * LogisticsEntry instance and cannot be created without one.
	 */
	public class TracesEntry extends BaseEntry{
		private String AcceptTime;
		private String AcceptStation;

		public String getAcceptTime() {
			return AcceptTime;
		}
		public String getAcceptStation() {
			return AcceptStation;
		}
	}
}
