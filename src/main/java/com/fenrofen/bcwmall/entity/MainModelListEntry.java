/*
 * Wraps the list of MainModelParentEntry modules. The list starts as an empty ArrayList, so
 * getList returns a non-null list unless the field is replaced.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

public class MainModelListEntry extends BaseEntry{
	private ArrayList<MainModelParentEntry> list = new ArrayList<>();

	public ArrayList<MainModelParentEntry> getList() {
		return list;
	}
}
