package com.cyvara;

/**
 * One row of the "product" table. A negative unitprice marks a SYMPTOM, any other a THERAPY.
 */
public class DS_yourTherapy_Product {
	private long pid;
	private String pname;
	private double unitprice;

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public double getUnitprice() {
		return unitprice;
	}

	public void setUnitprice(double unitprice) {
		this.unitprice = unitprice;
	}

}//end class DS_yourTherapy_Product ----------------------------------------------------------
