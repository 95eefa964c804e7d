package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface,
		AddLeadJson {

	public static CustomButton SubmitButton, generateFIRButton,saveAsDraft;
	public static String leadIDStatic = "";
	public static ArrayList<Boolean> firstatus = new ArrayList<Boolean>();
	public static ArrayList<Float> firsavedValue = new ArrayList<Float>();
	public static boolean enableFirBtn = false;
	/**
	 * serializeNulls makes null fields go out as explicit JSON nulls.
	 */
	public Gson gson = new GsonBuilder().serializeNulls().create();
	public boolean policyCheckStatus;
	public static boolean isVisted = false;
	public static String workflowDynamic = "MainCardWF";
    private Context context;
    private String leadId,applicationStatus;
	private int count;
    private List<ProfileIdentifications> listDoc;
	private static String productGroupName;
	private static String productName;
	private ImageView firReport;
	private CustomTextView firResultTextView;
	private boolean shouldShow = true;
	private Button levelTwoButton;

	private Fragment currentFragmentContext;
	private boolean isFromSaveAsDraft;
	public String productGroupId;
	public String productId;
	private String screenType;
	private boolean isProduct;
	private boolean isSubProduct;
	private Button levelThreeButton;


	@Override
	public void onTaskCompleted(String taskName, String result, int statusCode) {

		// A 401 logs out for every task before any dispatch.
		if(statusCode==401){
			HomeFragment.logout401error((Activity) context);
		}else {
			JSONObject jsonRespObj = new JSONObject();
			// The branches use contains(), so the first match wins. A task name that matches both
			// GET_TEMPLATE_ID and GET_TEMPLATE goes to the ID branch only if that check stays
			// first.
			if (taskName.equals(E2EConstants.UPLOAD_DOCUMENT)) {

				uploadImageAndDocument(result, statusCode);

			}else if(taskName.contains(E2EConstants.GET_TEMPLATE_ID)){
				getTempletIdFromServer(taskName, result, statusCode);

			}else if(taskName.contains(E2EConstants.GET_TEMPLATE)){
				getTemplateFromServer(taskName, result, statusCode);

			}else if(taskName.contains(E2EConstants.GET_PROPERTY_USAGE)){
				getPropertyUsage(taskName, result, statusCode);

			}else if (taskName.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
				if (statusCode == 200 || statusCode == 201) {
					try {
						// Category data is loaded only for 200/201, and only when isProduct or
						// isSubProduct is set. Otherwise the response is dropped.
						if (isProduct)
							loadCategoryProductData(taskName, result, statusCode);
						else if (isSubProduct)
							loadCategorySubProductData(taskName, result, statusCode);
					} catch (Exception ex) {
						ex.printStackTrace();

					}
				}

			}else if(taskName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)){
				postUploadDocs(taskName, result, statusCode);
			}else if(taskName.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)){
				postGeoLocation(taskName, result, statusCode);

			}else if (taskName.contains(EcollectConstants.CURRENT_APP_STATUS)) {
				// This local parser shadows the field and does not serialize nulls, which only
				// matters for output.
				Gson gson = new Gson();
				NextWorkFlowStatusPojo workFlowStatusPojo = new NextWorkFlowStatusPojo();
				try {
					JSONArray nextStatus = new JSONArray(result);
					// Only the last array element survives the loop. An empty or unparseable
					// result leaves the freshly built pojo, and the status update below is still
					// sent with its value.
					for (int i=0;i<nextStatus.length();i++){
						workFlowStatusPojo = gson.fromJson(nextStatus.getJSONObject(i).toString(),NextWorkFlowStatusPojo.class);
					}

				}catch (Exception e){
					e.printStackTrace();
				}
				// workflowDynamic defaults to MainCardWF unless reassigned.
				String jsonForNextStatus = AppUtils.createJsonForUpdateLeadStatus(workFlowStatusPojo.getNextWorkFlowStatus(), leadId,workflowDynamic);
				ServerAPIWrapper.updateLeadStatus(context, jsonForNextStatus, currentFragmentContext);

		} else if (taskName.contains(E2EConstants.EDIT_LEAD_UMEED)) {

				editLeadFlowMethod(taskName, result, statusCode);

			} else if (taskName.contains(E2EConstants.ADD_LEAD_UMEED)) {

				if (statusCode == 0) {

					// Alerts are shown only while the fragment is visible, while navigation
					// elsewhere runs regardless.
					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",
                                "Couldn't establish internet connection.");
                    }

				} else if (statusCode == 200 || statusCode == 201) {
					JSONObject json=null;
					try {
						json = new JSONObject(result);
						if (json.has("message")) {
							// "message" takes precedence over "id". If neither key is present, the
							// catch sets leadId to "", while leadIDStatic keeps its previous
							// value, and the document sync and status update below still run.
							leadId = json.getString("message");
						} else leadId = json.getString("id");
						if(json.has("applicationStatus")){
							applicationStatus = json.getString("applicationStatus");
						}
						leadIDStatic = leadId;
						isVisted = true;

						// Once a lead id is stored, Submit stays dimmed and disabled and level one
						// is marked clear.
						SubmitButton.setAlpha((float) 0.6);
						SubmitButton.setEnabled(false);
						ButtonState.checkButtonState(context,SubmitButton);
						AddLead.isLevelOneClear=true;

					} catch (Exception ex) {
						ex.printStackTrace();
						leadId = "";
					}



					// Attach the new lead id to the documents and sync them

					if (listDoc != null && listDoc.size() > 0) {

						for (ProfileIdentifications ids : listDoc) {
							// Each document carries the new lead id before serialization. An empty
							// id is written as-is.
							ids.setTflexId(leadId);
						}

						ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
						profileIdentificationCreate.setProfileIdentifications(listDoc);
						profileIdentificationCreate.setLeadId(leadId);
						profileIdentificationCreate.setDocumentStatus("completed");
						String profileIdenJson = gson.toJson(profileIdentificationCreate);
						// Sending profile identification to the server via this
						// API
						firstatus.add(false);
						// On both paths the FIR lists end up empty and the FIR flag off, whatever
						// an earlier lead recorded.
						if (firsavedValue!=null&&firstatus!=null){
							firstatus.clear();
							firsavedValue.clear();
							enableFirBtn = false;
						}
						// The per-level counts are reset before the document upload.
						UmeedLevelSeparateHelper.countMap = new HashMap<>();
						ServerAPIWrapper.postUploadDocs(context, profileIdenJson,currentFragmentContext);

					} else {
						firstatus.add(false);
						if (firsavedValue!=null&&firstatus!=null){
							firstatus.clear();
							firsavedValue.clear();
							enableFirBtn = false;
						}
					}

					if (checkCreditCardProduct()) {


                            // Only the exact value Level1PolicyCheckPassed goes on to load the
                            // lead. applicationStatus changes only when the response carries it,
                            // so otherwise an earlier value is compared.
                            if (applicationStatus.equals("Level1PolicyCheckPassed")) {
                                // The GET_LEAD_BY_ID branch reads this flag to disable Save as
                                // Draft and to choose the failure message after retries.
                                policyCheckStatus = true;
                                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                            } else {
                                if (AddLeadLevel1DynamicFragment.this.isVisible()) {
                                    View customView = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
                                    final AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(customView).create();
                                    Button okPasswordButton = customView.findViewById(R.id.yakennCancel);
                                    CustomTextView textViewTitle = customView.findViewById(R.id.titleFailed);
                                    textViewTitle.setText("Policy check failed at Level 1");
                                    Button updatePasswordButton = customView.findViewById(R.id.yakeenRetry);
                                    okPasswordButton.setVisibility(View.GONE);
                                    updatePasswordButton.setText("Okay");
                                    updatePasswordButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alert.dismiss();
                                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",
                                                    "Policy check failed at level 1");
                                            startActivity(new Intent(context,
                                                    Home.class));
                                            getActivity().finish();
                                        }
                                    });
                                    alert.show();
                                }
                            }
                            } else {
						// Products that are not credit cards skip the policy check and are marked
						// level-one-submitted using the static id.
						String jsonForNextStatus = AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadIDStatic,workflowDynamic);
						ServerAPIWrapper.updateLeadStatus(context, jsonForNextStatus,currentFragmentContext);
					}

				} else if (statusCode == 400) {

					try {
						new JSONObject(result).getString("Error");

					} catch (JSONException ex) {
						ex.printStackTrace();
					}
				} else {

					// Any code other than 0, 200, 201 or 400 counts as a level-one policy failure
					// and returns Home. Only the alert depends on visibility.
					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",
								"Policy check failed at level 1");
					}
					startActivity(new Intent(context,
							Home.class));
					getActivity().finish();
				}

			} else if (taskName.contains(E2EConstants.GET_LEAD_BY_ID)) {

				if (statusCode == 0) {

					if(AddLeadLevel1DynamicFragment.this.isVisible()){

						CommonHelper.showCustomAlert(context, getActivity()
								.getLayoutInflater(), "Add Leads-1",                                statusCode + "Couldn't establish internet connection.");
					}

				} else if (statusCode == 200 || statusCode == 201) {

					SharedPreferences spf1 =

							getActivity().getSharedPreferences("LevelData", 0);
					SharedPreferences.Editor e1 = spf1.edit();
					// Shared Preferences for 1,2 and 3 level
					e1.putString("leadid", leadIDStatic);

					SharedPreferences LeadSummarySharePrefs = getActivity().getSharedPreferences(
							"myleadsummary", 0);
					SharedPreferences.Editor mLeadSummaryEditor = LeadSummarySharePrefs.edit();
					mLeadSummaryEditor.putString("myleadsummarydata", result);
					mLeadSummaryEditor.putString("leadid", leadIDStatic);
					// The summary is committed before parsing, so even an unparseable body is
					// stored.
					mLeadSummaryEditor.commit();

					try {
						jsonRespObj = new JSONObject(result);

						if (jsonRespObj.has("ApplicationStatus")) {
							e1.putString("ApplicationStatus",
									jsonRespObj.get("ApplicationStatus").toString());
						}
						if (jsonRespObj.has("LAPLeadWorkflowState")) {
							e1.putString("LAPLeadWorkflowState", jsonRespObj.get("LAPLeadWorkflowState").toString());
						}

						if (jsonRespObj.has("ApplicationStatus")) {
							e1.putString("ApplicationStatus", jsonRespObj.get("ApplicationStatus").toString());
						}

						// Lowercase keys win over capitalized ones, and each value is stored under
						// the key it was found under, so readers must check both spellings.
						if (jsonRespObj.has("productName")) {
							e1.putString("productName", jsonRespObj.get("productName").toString());
							productGroupName = jsonRespObj.get("productName").toString();
						} else if (jsonRespObj.has("ProductName")) {
							e1.putString("ProductName", jsonRespObj.get("ProductName").toString());
							productGroupName = jsonRespObj.get("ProductName").toString();
						}

						if (jsonRespObj.has("subproductName")) {
							e1.putString("subproductName", jsonRespObj.get("subproductName").toString());
							productName = jsonRespObj.get("subproductName").toString();
						} else if (jsonRespObj.has("SubProductName")) {
							e1.putString("SubProductName", jsonRespObj.get("SubProductName").toString());
							productName = jsonRespObj.get("SubProductName").toString();
						}

						if (jsonRespObj.has("ProductId")) {
							e1.putString("ProductId", jsonRespObj.get("ProductId").toString());
							productGroupId = jsonRespObj.get("ProductId").toString();
						}
						if (jsonRespObj.has("SubProductId")) {
							e1.putString("SubProductId", jsonRespObj.get("SubProductId").toString());
							productId = jsonRespObj.get("SubProductId").toString();
						}
						// On a parse failure this commit is skipped, and leadid and the other
						// fields are written only by the later commit with applicationData.
						e1.commit();

					} catch (JSONException ex) {
						// an unreadable response leaves the empty object in place
					}

					String jSonObjString = jsonRespObj + "";

					// After a parse failure this saves the empty object.
					SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
							UmeedLevelSeparateHelper.customFieldLevel,
							jsonRespObj, context, "Add Leads-1");
					String jSonObjString1 = jsonRespObj + "";

					String applicationNumber;
					try {


						// A missing ApplicationNumber throws here and sends control to the retry
						// path.
						applicationNumber = jsonRespObj.getString("ApplicationNumber");
						if (policyCheckStatus) {
							saveAsDraft.setEnabled(false);
						}
						// Draft is always dimmed, but it is disabled only after a passed policy
						// check.
						saveAsDraft.setAlpha((float) 0.6);

						if (screenType.equalsIgnoreCase("addleads")) {

							if(AddLeadLevel1DynamicFragment.this.isVisible()) {
								shouldShow = false;
								View customView = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
								final AlertDialog yakeenAlert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(customView).create();
								Button okButton = customView.findViewById(R.id.yakeenOkay);
								okButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										yakeenAlert.dismiss();
									}
								});
								CustomTextView textView = customView.findViewById(R.id.messageSuccess);
								textView.setText("Lead saved successfully and policy check passed. Application Number is " + applicationNumber);
								yakeenAlert.show();
							}
						}

					} catch (Exception ex) {

						ex.printStackTrace();

						// count starts at zero and nothing here resets it, so a response without
						// ApplicationNumber triggers up to three more lead fetches (count 0, 1 and
						// 2) before giving up. Execution then still falls through to the
						// preference writes and button updates below.
						if (count <= 2) {
							ServerAPIWrapper.getLeadById(context,
									leadId, currentFragmentContext);
							count++;
						} else {

                            if(policyCheckStatus) {

                                if(AddLeadLevel1DynamicFragment.this.isVisible()){

                                    CommonHelper.showCustomAlert(context,
                                            getActivity().getLayoutInflater(),
                                            "Add Leads-1",
                                            "Policy check failed at level 1");
                                }
                                startActivity(new Intent(
                                        context, Home.class));
                                getActivity().finish();
                            } else {
                                if(AddLeadLevel1DynamicFragment.this.isVisible()){

                                    CommonHelper.showCustomAlert(context,
                                            getActivity().getLayoutInflater(),
                                            "Add Leads-1",
                                            "Server Down");
                                }
                                startActivity(new Intent(
                                        context, Home.class));
                                getActivity().finish();
                            }
						}
					}

					e1.putString("applicationData", result);
					e1.commit();

					// Level two is enabled after any 200/201 lead response, including one that
					// went through the retry path.
					levelTwoButton.setEnabled(true);
					levelTwoButton.setAlpha((float) 1);
					ButtonState.checkButtonState(context, levelTwoButton);
					try {
						if (jsonRespObj.has("ApplicationStatus")) {
							String appStatus = jsonRespObj.get("ApplicationStatus").toString();
							// Level three opens only for these two statuses. Without
							// ApplicationStatus, the button keeps its current state.
							if (appStatus.equalsIgnoreCase("EkycVerificationPassed") || appStatus.equalsIgnoreCase("LevelThreeSubmitted")){
								levelThreeButton.setEnabled(true);
								levelThreeButton.setAlpha((float) 1);
							} else {
								levelThreeButton.setEnabled(false);
								levelThreeButton.setAlpha((float) 0.6);
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					if(isFromSaveAsDraft) {
						// The flag is cleared first so that a later lead response does not repeat
						// the draft exit.
						isFromSaveAsDraft=false;

						if(AddLeadLevel1DynamicFragment.this.isVisible()){

							CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), "Add Leads-1",

                                    "Lead data has been saved successfully");
                        }
						getActivity().finish();
						startActivity(new Intent(context,
								Home.class));
					}

				} else {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

								statusCode + " Unknown Error. Contact Administrator. ");
					}
				}

			}  else if (taskName.contains(E2EConstants.GET_FIR_REPORT)) {

				if (statusCode == 0) {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

								"Couldn't establish internet connection.");
					}

				} else if (statusCode == 200 || statusCode == 201) {

					firReport.setVisibility(View.VISIBLE);
					firResultTextView.setVisibility(View.VISIBLE);
					try {

						if (result != null) {
							// Non-numeric text throws here and lands in the catch, which forces
							// red and disables Submit but leaves the generate button enabled. A
							// null result skips the bands yet still locks the generate button.
							float fir = Float.parseFloat(result);
							// FIR bands: [0, 1.75) is red with Submit disabled, [1.75, 2.5) is
							// amber and >2.5 is green. A value of exactly 2.5, or a negative
							// value, matches no band, so nothing is recorded and the colour is
							// unchanged, yet the generate button is still locked below. For
							// example, 1.75 gives amber and 2.5 gives nothing.
							if (fir >= 0 && fir < 1.75) {
								firReport.setBackgroundColor(Color.RED);
								SubmitButton.setEnabled(false);
								// New readings are inserted at index 0, so index 0 always holds
								// the latest FIR value.
								firstatus.add(0, true);
								firsavedValue.add(0, fir);
							} else if (fir >= 1.75 && fir < 2.5) {
								SubmitButton.setEnabled(true);
								firReport.setBackgroundColor(ContextCompat.getColor(context,
										R.color.fir_amber_color));
								firstatus.add(0, true);
								firsavedValue.add(0, fir);
							} else
								// green(>2.5)
								if (fir > 2.5) {
									SubmitButton.setEnabled(true);
									firReport.setBackgroundColor(Color.GREEN);
									firstatus.add(0, true);
									firsavedValue.add(0, fir);
								}
						}
						ButtonState.checkButtonState(context, SubmitButton);
						generateFIRButton.setEnabled(false);
						generateFIRButton.setClickable(false);
						generateFIRButton.setAlpha((float) .5);
						ButtonState.checkButtonState(context, generateFIRButton);
						enableFirBtn = true;
						setspinnerDataToView();

					}

					catch (Exception ex) {
						firReport.setBackgroundColor(Color.RED);
						SubmitButton.setEnabled(false);
						ButtonState.checkButtonState(context, SubmitButton);
						ex.printStackTrace();
					}
				} else if (statusCode == 400) {
					alert_dialog();

					try {
						new JSONObject(result).getString("message");

					} catch (JSONException ex) {
						ex.printStackTrace();
					}
				} else {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

								statusCode + " Unknown Error. Contact Administrator. ");
					}
				}
			}

			else if(taskName.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)){
				// This is an exact, case-insensitive match, unlike the contains() checks above.
				uploadLeadStatusResponse(taskName, result, statusCode);
			}

		 else {

			if(AddLeadLevel1DynamicFragment.this.isVisible()) {

				CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

						statusCode + " Unknown Error. Contact Administrator. ");
			}

		}

		}

	}
}
