package com.dorrador.health.module.coach.bean;

/**
 * variable:
 * 		String adviserName	顾问姓名
 * 		String isAdviser	是否为身材顾问
 * 		String headUrl		头像地址
 * 		String invitedCode	身材顾问code
 * 	    String serviceNumber	服务人数
 * 	    String totalUnfit       累计异常数据
 * 		String totalUnweight	已达标人数
 */
public class AdviserBean {
	/**
	 * Every field is a string, including counts such as serviceNumber, so parse before doing
	 * arithmetic.
	 */
	public String adviserName;
	public String isAdviser;
	public String headUrl;
	public String invitedCode;
	public String serviceNumber;

	public String totalUnfit;
	public String totalUnweight;

}
