/*
 * Bundles the four home-block lists that BaseTask builds for id 1019. The no-argument constructor
 * starts each list empty.
 */
package com.zalmero.electricmall.entity;

import java.util.ArrayList;

/** The home blocks: recommended, hot, shopping circle and headline adverts. */
public class MallSearchList {
	private ArrayList<CommonEntity> tuijianList = new ArrayList<CommonEntity>(),
			hotList = new ArrayList<CommonEntity>(), advertList = new ArrayList<CommonEntity>();
	private ArrayList<TFoldSeller> circleList = new ArrayList<TFoldSeller>();

	public MallSearchList() {
	}

	/**
	 * The given lists are stored as they are, and each getter returns that same list, so changes
	 * made through a getter reach this object.
	 */
	public MallSearchList(ArrayList<CommonEntity> tuijianList, ArrayList<CommonEntity> hotList,
			ArrayList<TFoldSeller> circleList, ArrayList<CommonEntity> advertList) {
		this.tuijianList = tuijianList;
		this.hotList = hotList;
		this.circleList = circleList;
		this.advertList = advertList;
	}

	public ArrayList<CommonEntity> getTuijianList() {
		return tuijianList;
	}

	public ArrayList<CommonEntity> getHotList() {
		return hotList;
	}

	public ArrayList<TFoldSeller> getCircleList() {
		return circleList;
	}

	public ArrayList<CommonEntity> getAdvertList() {
		return advertList;
	}
}
