package com.talmevan.daren.data;

/** 列表数据实体. */
public class ListData {
	/**
	 * Both fields stay null until a caller sets them.
	 */
	public String name;// 标题
	public String htmlFile;// 链接
}
