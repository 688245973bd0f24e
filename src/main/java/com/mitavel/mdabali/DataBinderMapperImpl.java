/*
 * Maps the app's data-binding layouts to their binding classes for the androidx data binding
 * runtime. A layout resource id is first translated through a static sparse table into a small
 * private number from 1 to 50. That number picks a switch branch, which checks the root view's tag
 * against one expected string before constructing the matching binding. A second table runs the
 * other way, from tag strings back to layout resource ids, and a one-entry table turns
 * binding-variable id 0 into a name. The tables and the switch must list the same fifty layouts
 * with agreeing tags, so adding a layout means touching each of them.
 */
package com.mitavel.mdabali;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.databinding.ActivityAgentSettlementBindingImpl;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ActivityBankToCooperativeBindingImpl;
import com.mitavel.mdabali.databinding.ActivityBaseSlipBindingImpl;
import com.mitavel.mdabali.databinding.ActivityChooseDataPackBindingImpl;
import com.mitavel.mdabali.databinding.ActivityChooseRemittanceTypeBindingImpl;
import com.mitavel.mdabali.databinding.ActivityCityExpressReceiveBindingImpl;
import com.mitavel.mdabali.databinding.ActivityCityExpressSendBindingImpl;
import com.mitavel.mdabali.databinding.ActivityCustomerDetailsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityDigitalStatementBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitOptionsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitReceiveBindingImpl;
import com.mitavel.mdabali.databinding.ActivityGenerateQrBindingImpl;
import com.mitavel.mdabali.databinding.ActivityIctnewsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityIctnewsDetailsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityLoanPaymentDetailsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityLoginV2BindingImpl;
import com.mitavel.mdabali.databinding.ActivityMeroShareBindingImpl;
import com.mitavel.mdabali.databinding.ActivityNtcDataPackBindingImpl;
import com.mitavel.mdabali.databinding.ActivityNtcDataPackInnerBindingImpl;
import com.mitavel.mdabali.databinding.ActivityReRegisterV2BindingImpl;
import com.mitavel.mdabali.databinding.ActivityRegisterV2BindingImpl;
import com.mitavel.mdabali.databinding.ActivityRemittanceHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ActivityScanQrByAgentBindingImpl;
import com.mitavel.mdabali.databinding.ActivityScanQrByAgentLoanBindingImpl;
import com.mitavel.mdabali.databinding.ActivityTransactionBindingImpl;
import com.mitavel.mdabali.databinding.ActivityTransactionDetailsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityWePayWebViewBindingImpl;
import com.mitavel.mdabali.databinding.ActivityWepayBindingImpl;
import com.mitavel.mdabali.databinding.BaseConfirmationListItemBindingImpl;
import com.mitavel.mdabali.databinding.BaseSlipListItemBindingImpl;
import com.mitavel.mdabali.databinding.DashboardIconSingleItemBindingImpl;
import com.mitavel.mdabali.databinding.ETellerBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.FragmentDashboardV3BindingImpl;
import com.mitavel.mdabali.databinding.FragmentDepositBindingImpl;
import com.mitavel.mdabali.databinding.FragmentDigitalPassbookFilterBindingImpl;
import com.mitavel.mdabali.databinding.FragmentLoanBindingImpl;
import com.mitavel.mdabali.databinding.FragmentMoreNewBindingImpl;
import com.mitavel.mdabali.databinding.FragmentSettlementHistoryFilterBindingImpl;
import com.mitavel.mdabali.databinding.FragmentShareBindingImpl;
import com.mitavel.mdabali.databinding.FundTransferBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.IctNewsSingleItemBindingImpl;
import com.mitavel.mdabali.databinding.ItemSettlementHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ItemShareStatementBindingImpl;
import com.mitavel.mdabali.databinding.SettlementRequestBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.SettlementRequestItemBindingImpl;
import com.mitavel.mdabali.databinding.SpotBankingBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.UploadDocumentLayoutBindingImpl;
import com.mitavel.mdabali.databinding.UtilityHistoryListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's own layouts, which also names one further mapper through
 * collectDependencies. All state is static and is filled once during class initialization. Every
 * instance therefore reads the same tables, and the public methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 50 with no gaps and no repeats, and each is used once as
   * a switch case label. Zero must stay unused because SparseIntArray.get returns 0 for a missing
   * key, so an entry of 0 could not be told apart from an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAGENTSETTLEMENT = 1;

  private static final int LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY = 2;

  private static final int LAYOUT_ACTIVITYBANKTOCOOPERATIVE = 3;

  private static final int LAYOUT_ACTIVITYBASESLIP = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEDATAPACK = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE = 6;

  private static final int LAYOUT_ACTIVITYCITYEXPRESSRECEIVE = 7;

  private static final int LAYOUT_ACTIVITYCITYEXPRESSSEND = 8;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAILS = 9;

  private static final int LAYOUT_ACTIVITYDIGITALSTATEMENT = 10;

  private static final int LAYOUT_ACTIVITYESEWAREMIT = 11;

  private static final int LAYOUT_ACTIVITYESEWAREMITOPTIONS = 12;

  private static final int LAYOUT_ACTIVITYESEWAREMITRECEIVE = 13;

  private static final int LAYOUT_ACTIVITYGENERATEQR = 14;

  private static final int LAYOUT_ACTIVITYICTNEWS = 15;

  private static final int LAYOUT_ACTIVITYICTNEWSDETAILS = 16;

  private static final int LAYOUT_ACTIVITYLOANPAYMENTDETAILS = 17;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 18;

  private static final int LAYOUT_ACTIVITYMEROSHARE = 19;

  private static final int LAYOUT_ACTIVITYNTCDATAPACK = 20;

  private static final int LAYOUT_ACTIVITYNTCDATAPACKINNER = 21;

  private static final int LAYOUT_ACTIVITYREREGISTERV2 = 22;

  private static final int LAYOUT_ACTIVITYREGISTERV2 = 23;

  private static final int LAYOUT_ACTIVITYREMITTANCEHISTORY = 24;

  private static final int LAYOUT_ACTIVITYSCANQRBYAGENT = 25;

  private static final int LAYOUT_ACTIVITYSCANQRBYAGENTLOAN = 26;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 27;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 28;

  private static final int LAYOUT_ACTIVITYWEPAYWEBVIEW = 29;

  private static final int LAYOUT_ACTIVITYWEPAY = 30;

  private static final int LAYOUT_BASECONFIRMATIONLISTITEM = 31;

  private static final int LAYOUT_BASESLIPLISTITEM = 32;

  private static final int LAYOUT_DASHBOARDICONSINGLEITEM = 33;

  private static final int LAYOUT_ETELLERBOTTOMSHEET = 34;

  private static final int LAYOUT_FRAGMENTDASHBOARDV3 = 35;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 36;

  private static final int LAYOUT_FRAGMENTDIGITALPASSBOOKFILTER = 37;

  private static final int LAYOUT_FRAGMENTLOAN = 38;

  private static final int LAYOUT_FRAGMENTMORENEW = 39;

  private static final int LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER = 40;

  private static final int LAYOUT_FRAGMENTSHARE = 41;

  private static final int LAYOUT_FUNDTRANSFERBOTTOMSHEET = 42;

  private static final int LAYOUT_ICTNEWSSINGLEITEM = 43;

  private static final int LAYOUT_ITEMSETTLEMENTHISTORY = 44;

  private static final int LAYOUT_ITEMSHARESTATEMENT = 45;

  private static final int LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET = 46;

  private static final int LAYOUT_SETTLEMENTREQUESTITEM = 47;

  private static final int LAYOUT_SPOTBANKINGBOTTOMSHEET = 48;

  private static final int LAYOUT_UPLOADDOCUMENTLAYOUT = 49;

  /**
   * The last number is 50, which matches the initial capacity given to both lookup tables. A new
   * layout would take 51; the capacities are only starting sizes, so going past them grows the
   * tables rather than failing.
   */
  private static final int LAYOUT_UTILITYHISTORYLISTITEM = 50;

  /**
   * Translates Android layout resource ids (R.layout values) into the dense private numbers above,
   * so the dispatch in getDataBinder can switch on small constants. Any key not put here reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // The order of these puts has no effect on lookup. A layout missing from this block can never
    // reach its switch branch, even if the case exists, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_settlement, LAYOUT_ACTIVITYAGENTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_settlement_history, LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_to_cooperative, LAYOUT_ACTIVITYBANKTOCOOPERATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_slip, LAYOUT_ACTIVITYBASESLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_data_pack, LAYOUT_ACTIVITYCHOOSEDATAPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_remittance_type, LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_express_receive, LAYOUT_ACTIVITYCITYEXPRESSRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_express_send, LAYOUT_ACTIVITYCITYEXPRESSSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_details, LAYOUT_ACTIVITYCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_statement, LAYOUT_ACTIVITYDIGITALSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit, LAYOUT_ACTIVITYESEWAREMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit_options, LAYOUT_ACTIVITYESEWAREMITOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit_receive, LAYOUT_ACTIVITYESEWAREMITRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_qr, LAYOUT_ACTIVITYGENERATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ictnews, LAYOUT_ACTIVITYICTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ictnews_details, LAYOUT_ACTIVITYICTNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_payment_details, LAYOUT_ACTIVITYLOANPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mero_share, LAYOUT_ACTIVITYMEROSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntc_data_pack, LAYOUT_ACTIVITYNTCDATAPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntc_data_pack_inner, LAYOUT_ACTIVITYNTCDATAPACKINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_register_v2, LAYOUT_ACTIVITYREREGISTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_v2, LAYOUT_ACTIVITYREGISTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remittance_history, LAYOUT_ACTIVITYREMITTANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_by_agent, LAYOUT_ACTIVITYSCANQRBYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_by_agent_loan, LAYOUT_ACTIVITYSCANQRBYAGENTLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_pay_web_view, LAYOUT_ACTIVITYWEPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wepay, LAYOUT_ACTIVITYWEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_confirmation_list_item, LAYOUT_BASECONFIRMATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_slip_list_item, LAYOUT_BASESLIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_icon_single_item, LAYOUT_DASHBOARDICONSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e_teller_bottom_sheet, LAYOUT_ETELLERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_v3, LAYOUT_FRAGMENTDASHBOARDV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_passbook_filter, LAYOUT_FRAGMENTDIGITALPASSBOOKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan, LAYOUT_FRAGMENTLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_new, LAYOUT_FRAGMENTMORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settlement_history_filter, LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fund_transfer_bottom_sheet, LAYOUT_FUNDTRANSFERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ict_news_single_item, LAYOUT_ICTNEWSSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settlement_history, LAYOUT_ITEMSETTLEMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_statement, LAYOUT_ITEMSHARESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_request_bottom_sheet, LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_request_item, LAYOUT_SETTLEMENTREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spot_banking_bottom_sheet, LAYOUT_SPOTBANKINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_document_layout, LAYOUT_UPLOADDOCUMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.utility_history_list_item, LAYOUT_UTILITYHISTORYLISTITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id is translated to a
   * private number, and the root view's tag must then be present and equal the one tag string
   * registered for that layout. On a match a new binding is constructed over the view; otherwise
   * an exception is thrown. Layouts outside the table produce null instead. For example,
   * R.layout.fragment_loan maps to 38, the branch for 38 expects "layout/fragment_loan_0", and a
   * view carrying that tag yields a new FragmentLoanBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here. That fails the next test and falls through to the
    // final null without the view ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries, since the table holds 1 to 50 and the missing-key
    // default is 0.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view is fine when the layout is not
      // handled here. For a known layout the view must not be null, because getTag is called on
      // it.
      final Object tag = view.getTag();
      // A missing tag on a known layout is a hard RuntimeException rather than a null result. This
      // keeps the rule that a null return only ever means the layout is not in the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every branch either returns a new binding or throws, so control leaves the switch only
      // when no case matches. The table values and the case labels both cover exactly 1 to 50, so
      // that never happens for a positive number, and the final return is reached only for unknown
      // layouts.
      switch(localizedLayoutId) {
        // Each branch compares with literal.equals(tag). This is false for any non-String tag,
        // such as an Integer, and never throws, because null was already rejected above. The
        // binding constructor receives the optional component and the tagged root view.
        case  LAYOUT_ACTIVITYAGENTSETTLEMENT: {
          // The expected tag is "layout/", then the layout's file name, then "_0". It must be
          // identical to the corresponding key in InnerLayoutIdLookup so that getLayoutId and this
          // check agree.
          if ("layout/activity_agent_settlement_0".equals(tag)) {
            return new ActivityAgentSettlementBindingImpl(component, view);
          }
          // Reached when the view has a tag but not this layout's tag, for instance when a view
          // inflated from another layout is passed with this layout's id. The message names the
          // layout and echoes the received tag.
          throw new IllegalArgumentException("The tag for activity_agent_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY: {
          if ("layout/activity_agent_settlement_history_0".equals(tag)) {
            return new ActivityAgentSettlementHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_settlement_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKTOCOOPERATIVE: {
          if ("layout/activity_bank_to_cooperative_0".equals(tag)) {
            return new ActivityBankToCooperativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_to_cooperative is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASESLIP: {
          if ("layout/activity_base_slip_0".equals(tag)) {
            return new ActivityBaseSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEDATAPACK: {
          if ("layout/activity_choose_data_pack_0".equals(tag)) {
            return new ActivityChooseDataPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_data_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE: {
          if ("layout/activity_choose_remittance_type_0".equals(tag)) {
            return new ActivityChooseRemittanceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_remittance_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYEXPRESSRECEIVE: {
          if ("layout/activity_city_express_receive_0".equals(tag)) {
            return new ActivityCityExpressReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_express_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYEXPRESSSEND: {
          if ("layout/activity_city_express_send_0".equals(tag)) {
            return new ActivityCityExpressSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_express_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAILS: {
          if ("layout/activity_customer_details_0".equals(tag)) {
            return new ActivityCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITALSTATEMENT: {
          if ("layout/activity_digital_statement_0".equals(tag)) {
            return new ActivityDigitalStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMIT: {
          if ("layout/activity_esewa_remit_0".equals(tag)) {
            return new ActivityEsewaRemitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMITOPTIONS: {
          if ("layout/activity_esewa_remit_options_0".equals(tag)) {
            return new ActivityEsewaRemitOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMITRECEIVE: {
          if ("layout/activity_esewa_remit_receive_0".equals(tag)) {
            return new ActivityEsewaRemitReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEQR: {
          if ("layout/activity_generate_qr_0".equals(tag)) {
            return new ActivityGenerateQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICTNEWS: {
          if ("layout/activity_ictnews_0".equals(tag)) {
            return new ActivityIctnewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ictnews is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYICTNEWSDETAILS: {
          if ("layout/activity_ictnews_details_0".equals(tag)) {
            return new ActivityIctnewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ictnews_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANPAYMENTDETAILS: {
          if ("layout/activity_loan_payment_details_0".equals(tag)) {
            return new ActivityLoanPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_payment_details is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_login_v2 maps to 18 in the static table. If the root tag
        // is "layout/activity_login_v2_0", an ActivityLoginV2BindingImpl is returned. A tag of
        // "layout/activity_register_v2_0" throws IllegalArgumentException here instead, even
        // though that tag is valid for another layout.
        case  LAYOUT_ACTIVITYLOGINV2: {
          if ("layout/activity_login_v2_0".equals(tag)) {
            return new ActivityLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEROSHARE: {
          if ("layout/activity_mero_share_0".equals(tag)) {
            return new ActivityMeroShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mero_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNTCDATAPACK: {
          if ("layout/activity_ntc_data_pack_0".equals(tag)) {
            return new ActivityNtcDataPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntc_data_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNTCDATAPACKINNER: {
          if ("layout/activity_ntc_data_pack_inner_0".equals(tag)) {
            return new ActivityNtcDataPackInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntc_data_pack_inner is invalid. Received: " + tag);
        }
        // The re-register and register layouts are separate entries, 22 and 23, with distinct
        // tags. The two tag strings differ only by "re_", and equals is exact, so neither tag is
        // accepted in the other's branch.
        case  LAYOUT_ACTIVITYREREGISTERV2: {
          if ("layout/activity_re_register_v2_0".equals(tag)) {
            return new ActivityReRegisterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_re_register_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERV2: {
          if ("layout/activity_register_v2_0".equals(tag)) {
            return new ActivityRegisterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMITTANCEHISTORY: {
          if ("layout/activity_remittance_history_0".equals(tag)) {
            return new ActivityRemittanceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remittance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRBYAGENT: {
          if ("layout/activity_scan_qr_by_agent_0".equals(tag)) {
            return new ActivityScanQrByAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_by_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRBYAGENTLOAN: {
          if ("layout/activity_scan_qr_by_agent_loan_0".equals(tag)) {
            return new ActivityScanQrByAgentLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_by_agent_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new ActivityTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEPAYWEBVIEW: {
          if ("layout/activity_we_pay_web_view_0".equals(tag)) {
            return new ActivityWePayWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_pay_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEPAY: {
          if ("layout/activity_wepay_0".equals(tag)) {
            return new ActivityWepayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wepay is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECONFIRMATIONLISTITEM: {
          if ("layout/base_confirmation_list_item_0".equals(tag)) {
            return new BaseConfirmationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_confirmation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESLIPLISTITEM: {
          if ("layout/base_slip_list_item_0".equals(tag)) {
            return new BaseSlipListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_slip_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDICONSINGLEITEM: {
          if ("layout/dashboard_icon_single_item_0".equals(tag)) {
            return new DashboardIconSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_icon_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ETELLERBOTTOMSHEET: {
          if ("layout/e_teller_bottom_sheet_0".equals(tag)) {
            return new ETellerBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e_teller_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDV3: {
          if ("layout/fragment_dashboard_v3_0".equals(tag)) {
            return new FragmentDashboardV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITALPASSBOOKFILTER: {
          if ("layout/fragment_digital_passbook_filter_0".equals(tag)) {
            return new FragmentDigitalPassbookFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_digital_passbook_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOAN: {
          if ("layout/fragment_loan_0".equals(tag)) {
            return new FragmentLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORENEW: {
          if ("layout/fragment_more_new_0".equals(tag)) {
            return new FragmentMoreNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER: {
          if ("layout/fragment_settlement_history_filter_0".equals(tag)) {
            return new FragmentSettlementHistoryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settlement_history_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNDTRANSFERBOTTOMSHEET: {
          if ("layout/fund_transfer_bottom_sheet_0".equals(tag)) {
            return new FundTransferBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fund_transfer_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ICTNEWSSINGLEITEM: {
          if ("layout/ict_news_single_item_0".equals(tag)) {
            return new IctNewsSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ict_news_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTLEMENTHISTORY: {
          if ("layout/item_settlement_history_0".equals(tag)) {
            return new ItemSettlementHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settlement_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARESTATEMENT: {
          if ("layout/item_share_statement_0".equals(tag)) {
            return new ItemShareStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET: {
          if ("layout/settlement_request_bottom_sheet_0".equals(tag)) {
            return new SettlementRequestBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settlement_request_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTLEMENTREQUESTITEM: {
          if ("layout/settlement_request_item_0".equals(tag)) {
            return new SettlementRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settlement_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPOTBANKINGBOTTOMSHEET: {
          if ("layout/spot_banking_bottom_sheet_0".equals(tag)) {
            return new SpotBankingBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spot_banking_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADDOCUMENTLAYOUT: {
          if ("layout/upload_document_layout_0".equals(tag)) {
            return new UploadDocumentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_document_layout is invalid. Received: " + tag);
        }
        // This is the highest private number, 50. A new layout would need its own constant, a
        // table entry, a branch like this one with its tag string, and a matching
        // InnerLayoutIdLookup key.
        case  LAYOUT_UTILITYHISTORYLISTITEM: {
          if ("layout/utility_history_list_item_0".equals(tag)) {
            return new UtilityHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for utility_history_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts absent from INTERNAL_LAYOUT_ID_LOOKUP arrive here, so null is the result for
    // any layout id this class does not know.
    return null;
  }

  /**
   * Overload for layouts whose root is given as several views. None of the fifty layouts has a
   * branch in this overload, so it returns null in every case where it does not throw. The only
   * effect of a known layout id is the tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which keeps views[0] below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: unknown ids give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined and the other elements are not read. A null first
      // element would fail on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws, the same rule as the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged first view with a known layout still ends here, so every input that does not throw
    // gets null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its layout resource id, the inverse of the tag
   * checks in getDataBinder. It returns 0 for a null tag or an unlisted tag. For example,
   * "layout/fragment_share_0" gives R.layout.fragment_share, while "layout/fragment_share_1" gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key, so a null tag would miss and give 0 anyway. Returning early
    // makes that result explicit and avoids touching, and thus initializing, the nested table.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block. The fifty-entry
    // map is therefore built on the first non-null lookup, not when the mapper is created.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning a missing value straight into the int
    // result would throw NullPointerException during auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Only id 0 is known and yields
   * "_all". Any other id, including a negative one, yields null, since SparseArray.get returns
   * null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: here a single mapper from the androidx data binding
   * base adapters library. A new list and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added; another dependency would simply grow the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency class has the same simple name,
    // DataBinderMapperImpl, as this class. Importing it would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a static nested class it is initialized only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sparse array keyed by variable id, sized for the one entry it holds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding-variable id registered here, named "_all"; every other id
      // resolves to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialized on the first read of sKeys.
   * Its keys must match, one for one, the tag literals tested in the getDataBinder switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 50 is an initial capacity, not a limit; more entries simply grow the map.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Values use the fully qualified R class, which is the same com.mitavel.mdabali.R referenced
      // unqualified in the outer static block. Every key has the form "layout/" plus the layout
      // name plus "_0".
      sKeys.put("layout/activity_agent_settlement_0", com.mitavel.mdabali.R.layout.activity_agent_settlement);
      sKeys.put("layout/activity_agent_settlement_history_0", com.mitavel.mdabali.R.layout.activity_agent_settlement_history);
      sKeys.put("layout/activity_bank_to_cooperative_0", com.mitavel.mdabali.R.layout.activity_bank_to_cooperative);
      sKeys.put("layout/activity_base_slip_0", com.mitavel.mdabali.R.layout.activity_base_slip);
      sKeys.put("layout/activity_choose_data_pack_0", com.mitavel.mdabali.R.layout.activity_choose_data_pack);
      sKeys.put("layout/activity_choose_remittance_type_0", com.mitavel.mdabali.R.layout.activity_choose_remittance_type);
      sKeys.put("layout/activity_city_express_receive_0", com.mitavel.mdabali.R.layout.activity_city_express_receive);
      sKeys.put("layout/activity_city_express_send_0", com.mitavel.mdabali.R.layout.activity_city_express_send);
      sKeys.put("layout/activity_customer_details_0", com.mitavel.mdabali.R.layout.activity_customer_details);
      sKeys.put("layout/activity_digital_statement_0", com.mitavel.mdabali.R.layout.activity_digital_statement);
      sKeys.put("layout/activity_esewa_remit_0", com.mitavel.mdabali.R.layout.activity_esewa_remit);
      sKeys.put("layout/activity_esewa_remit_options_0", com.mitavel.mdabali.R.layout.activity_esewa_remit_options);
      sKeys.put("layout/activity_esewa_remit_receive_0", com.mitavel.mdabali.R.layout.activity_esewa_remit_receive);
      sKeys.put("layout/activity_generate_qr_0", com.mitavel.mdabali.R.layout.activity_generate_qr);
      sKeys.put("layout/activity_ictnews_0", com.mitavel.mdabali.R.layout.activity_ictnews);
      sKeys.put("layout/activity_ictnews_details_0", com.mitavel.mdabali.R.layout.activity_ictnews_details);
      sKeys.put("layout/activity_loan_payment_details_0", com.mitavel.mdabali.R.layout.activity_loan_payment_details);
      // Example round trip: getLayoutId("layout/activity_login_v2_0") returns
      // R.layout.activity_login_v2. Passing that id to getDataBinder with a view carrying the same
      // tag yields ActivityLoginV2BindingImpl.
      sKeys.put("layout/activity_login_v2_0", com.mitavel.mdabali.R.layout.activity_login_v2);
      sKeys.put("layout/activity_mero_share_0", com.mitavel.mdabali.R.layout.activity_mero_share);
      sKeys.put("layout/activity_ntc_data_pack_0", com.mitavel.mdabali.R.layout.activity_ntc_data_pack);
      sKeys.put("layout/activity_ntc_data_pack_inner_0", com.mitavel.mdabali.R.layout.activity_ntc_data_pack_inner);
      sKeys.put("layout/activity_re_register_v2_0", com.mitavel.mdabali.R.layout.activity_re_register_v2);
      sKeys.put("layout/activity_register_v2_0", com.mitavel.mdabali.R.layout.activity_register_v2);
      sKeys.put("layout/activity_remittance_history_0", com.mitavel.mdabali.R.layout.activity_remittance_history);
      sKeys.put("layout/activity_scan_qr_by_agent_0", com.mitavel.mdabali.R.layout.activity_scan_qr_by_agent);
      sKeys.put("layout/activity_scan_qr_by_agent_loan_0", com.mitavel.mdabali.R.layout.activity_scan_qr_by_agent_loan);
      sKeys.put("layout/activity_transaction_0", com.mitavel.mdabali.R.layout.activity_transaction);
      sKeys.put("layout/activity_transaction_details_0", com.mitavel.mdabali.R.layout.activity_transaction_details);
      sKeys.put("layout/activity_we_pay_web_view_0", com.mitavel.mdabali.R.layout.activity_we_pay_web_view);
      sKeys.put("layout/activity_wepay_0", com.mitavel.mdabali.R.layout.activity_wepay);
      sKeys.put("layout/base_confirmation_list_item_0", com.mitavel.mdabali.R.layout.base_confirmation_list_item);
      sKeys.put("layout/base_slip_list_item_0", com.mitavel.mdabali.R.layout.base_slip_list_item);
      sKeys.put("layout/dashboard_icon_single_item_0", com.mitavel.mdabali.R.layout.dashboard_icon_single_item);
      sKeys.put("layout/e_teller_bottom_sheet_0", com.mitavel.mdabali.R.layout.e_teller_bottom_sheet);
      sKeys.put("layout/fragment_dashboard_v3_0", com.mitavel.mdabali.R.layout.fragment_dashboard_v3);
      sKeys.put("layout/fragment_deposit_0", com.mitavel.mdabali.R.layout.fragment_deposit);
      sKeys.put("layout/fragment_digital_passbook_filter_0", com.mitavel.mdabali.R.layout.fragment_digital_passbook_filter);
      sKeys.put("layout/fragment_loan_0", com.mitavel.mdabali.R.layout.fragment_loan);
      sKeys.put("layout/fragment_more_new_0", com.mitavel.mdabali.R.layout.fragment_more_new);
      sKeys.put("layout/fragment_settlement_history_filter_0", com.mitavel.mdabali.R.layout.fragment_settlement_history_filter);
      sKeys.put("layout/fragment_share_0", com.mitavel.mdabali.R.layout.fragment_share);
      sKeys.put("layout/fund_transfer_bottom_sheet_0", com.mitavel.mdabali.R.layout.fund_transfer_bottom_sheet);
      sKeys.put("layout/ict_news_single_item_0", com.mitavel.mdabali.R.layout.ict_news_single_item);
      sKeys.put("layout/item_settlement_history_0", com.mitavel.mdabali.R.layout.item_settlement_history);
      sKeys.put("layout/item_share_statement_0", com.mitavel.mdabali.R.layout.item_share_statement);
      sKeys.put("layout/settlement_request_bottom_sheet_0", com.mitavel.mdabali.R.layout.settlement_request_bottom_sheet);
      sKeys.put("layout/settlement_request_item_0", com.mitavel.mdabali.R.layout.settlement_request_item);
      sKeys.put("layout/spot_banking_bottom_sheet_0", com.mitavel.mdabali.R.layout.spot_banking_bottom_sheet);
      sKeys.put("layout/upload_document_layout_0", com.mitavel.mdabali.R.layout.upload_document_layout);
      // Last of the fifty entries. A layout added to the forward table and the switch but not here
      // would still bind, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/utility_history_list_item_0", com.mitavel.mdabali.R.layout.utility_history_list_item);
    }
  }
}
