/*
 * Gson-mapped payload found under data in WLinkResponse, describing an account's subscription,
 * dues and choices. Gson fills the private fields by reflection from the snake_case keys. A key
 * missing from the JSON leaves its field at 0, false or null, and the getters return those
 * defaults as they are. The three lists hold WLinkAmountDetailItem, WLinkPackageOptionsItem and
 * WLinkAvailableRenewOptionsItem rows. Each list may be null when its key is absent, and the
 * getters hand back the same list instances rather than copies.
 */
package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WLinkData{

	@SerializedName("amount")
	private int amount;

	@SerializedName("session_id")
	private int sessionId;

	@SerializedName("due_remarks")
	private String dueRemarks;

	@SerializedName("message")
	private String message;

	@SerializedName("branch")
	private String branch;

	@SerializedName("renew_option")
	private boolean renewOption;

	@SerializedName("due_amount_till_now")
	private int dueAmountTillNow;

	@SerializedName("subscribed_package_type")
	private String subscribedPackageType;

	@SerializedName("first_online_payment")
	private boolean firstOnlinePayment;

	@SerializedName("full_name")
	private String fullName;

	@SerializedName("amount_detail")
	private List<WLinkAmountDetailItem> amountDetail;

	@SerializedName("package_options")
	private List<WLinkPackageOptionsItem> packageOptions;

	@SerializedName("available_renew_options")
	private List<WLinkAvailableRenewOptionsItem> availableRenewOptions;

	@SerializedName("days_remaining")
	private int daysRemaining;

	@SerializedName("subscribed_package_name")
	private String subscribedPackageName;

	@SerializedName("username")
	private String username;

	/**
	 * Boolean status inside the payload; it is separate from the string status carried on
	 * WLinkResponse itself.
	 */
	@SerializedName("status")
	private boolean status;

	public int getAmount(){
		return amount;
	}

	public int getSessionId(){
		return sessionId;
	}

	public String getDueRemarks(){
		return dueRemarks;
	}

	public String getMessage(){
		return message;
	}

	public String getBranch(){
		return branch;
	}

	public boolean isRenewOption(){
		return renewOption;
	}

	public int getDueAmountTillNow(){
		return dueAmountTillNow;
	}

	public String getSubscribedPackageType(){
		return subscribedPackageType;
	}

	public boolean isFirstOnlinePayment(){
		return firstOnlinePayment;
	}

	public String getFullName(){
		return fullName;
	}

	public List<WLinkAmountDetailItem> getAmountDetail(){
		return amountDetail;
	}

	public List<WLinkPackageOptionsItem> getPackageOptions(){
		return packageOptions;
	}

	public List<WLinkAvailableRenewOptionsItem> getAvailableRenewOptions(){
		return availableRenewOptions;
	}

	public int getDaysRemaining(){
		return daysRemaining;
	}

	public String getSubscribedPackageName(){
		return subscribedPackageName;
	}

	public String getUsername(){
		return username;
	}

	public boolean isStatus(){
		return status;
	}

}
