package com.lib.chitiet;

import java.util.ArrayList;

/**
 * One app of the cross-promotion list, as LoadData parses it from the catalog. Only the fields
 * that the list and its clicks read are kept.
 */
public class Appinfo1 {
	private String package_name;
	private String size;
	private String title;
	private String icon;
	private String market_url;
	private int priority;

	public Appinfo1(String package_name, String category, String cat_int,
			String cat_key, String cat_type, String content_rating,
			String description, String downloads, String promo_video,
			String rating, String size, ArrayList<String> screenshots,
			String title, String version, String website, String developer,
			String number_ratings, String icon, String icon_72,
			String market_url, int priority) {
		this.package_name = package_name;
		this.size = size;
		this.title = title;
		this.icon = icon;
		this.market_url = market_url;
		this.priority = priority;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getSize() {
		return size;
	}

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public String getMarket_url() {
		return market_url;
	}

	public int getPriority() {
		return priority;
	}
}
