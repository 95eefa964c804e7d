/*
 * Shows a bar chart of per-flow POS percentages passed in by the launching Intent. onCreate
 * applies the theme and layout, stores this activity in EcollectHelper.currentActivityName, finds
 * the R.id.chart LinearLayout, reads the MyCollectionsDetails stored under the "graph" extra and
 * passes it to openChart_new. That method turns each MyCollectionFlow into one point and one text
 * label at x = 10, 20, 30 and so on, then inserts the AChartEngine bar view into the layout.
 * openChart builds a different chart from the same data: it uses list indexes as x values and
 * replaces the layout's children. onPause and onResume each start one EcollectHelper counter.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphActivity extends Activity {

	private View mChart;

	/**
	 * The chart container, looked up in onCreate. It must be set before openChart_new runs,
	 * because that method adds the chart to it.
	 */
	private LinearLayout chartLinearParent;

	/**
	 * This method will open the graph bar chart 
	 * @param myCollectionsDetails the collection details holding the flows to plot
	 */
	private void openChart(MyCollectionsDetails myCollectionsDetails) {

		// The three lists below are filled in the same loop, so index i refers to the same flow in
		// each of them.
		List<MyCollectionFlow> myCollectionFlowList = myCollectionsDetails
				.getMyCollectionFlow();
		List<Double> percentageList = new ArrayList<Double>();
		List<Integer> positionList = new ArrayList<Integer>();
		List<String> idList = new ArrayList<String>();
		int y = 0;
		for (int j = 0; j < myCollectionFlowList.size(); j++) {
			// y grows by 10 before each add, so three flows give positions 10, 20 and 30.
			y = y + 10;
			MyCollectionFlow myCollectionFlow = myCollectionFlowList.get(j);
			percentageList.add(Double.valueOf(myCollectionFlow.getPosPercentage()));
			idList.add(myCollectionFlow.getFlows());
			positionList.add(y);
		}
		// Creating an XYSeries for Income
		XYSeries incomeSeries = new XYSeries("Income");
		
		// Creating an XYSeries for Expense
		XYSeries expenseSeries = new XYSeries("Expense");
		// Adding data to the Expense Series
		for (int i = 0; i < positionList.size(); i++) {
			// Bars are placed at x = 0, 1, 2 and so on by list index; positionList only sets how
			// many times the loop runs.
			expenseSeries.add(i, percentageList.get(i));
		}
		// Creating a dataset to hold each series
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// Adding Income Series to the dataset
		dataset.addSeries(incomeSeries);
		// Adding Expense Series to dataset
		dataset.addSeries(expenseSeries);

		// Creating XYSeriesRenderer to customize incomeSeries
		XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
		incomeRenderer.setColor(Color.CYAN);
		incomeRenderer.setFillPoints(true);
		incomeRenderer.setLineWidth(2);
		incomeRenderer.setDisplayChartValues(true);
		incomeRenderer.setDisplayChartValuesDistance(10);

		// Creating XYSeriesRenderer to customize expenseSeries
		XYSeriesRenderer expenseRenderer = new XYSeriesRenderer();
		expenseRenderer.setColor(Color.GREEN);
		expenseRenderer.setFillPoints(true);
		expenseRenderer.setLineWidth(2);
		expenseRenderer.setDisplayChartValues(true);

		// Creating a XYMultipleSeriesRenderer to customize the whole chart
		XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
		multipleRenderer.setOrientation(org.achartengine.renderer.XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		
		// Zero numeric X labels are drawn, so only the text labels added through addXTextLabel
		// appear on the X axis.
		multipleRenderer.setXLabels(0);
		multipleRenderer.setChartTitle("POS vs Flow");
		multipleRenderer.setXTitle("Flow");
		multipleRenderer.setYTitle("Pos %");

		multipleRenderer.setChartTitleTextSize(28);
		multipleRenderer.setAxisTitleTextSize(24);
		multipleRenderer.setLabelsTextSize(24);
		multipleRenderer.setZoomButtonsVisible(false);
		multipleRenderer.setPanEnabled(false, false);

		multipleRenderer.setClickEnabled(false);
		multipleRenderer.setZoomEnabled(false, false);
		multipleRenderer.setShowGridY(false);
		multipleRenderer.setShowGridX(false);
		multipleRenderer.setFitLegend(true);
		multipleRenderer.setShowGrid(false);
		multipleRenderer.setZoomEnabled(false);
		multipleRenderer.setExternalZoomEnabled(false);
		multipleRenderer.setAntialiasing(true);
		multipleRenderer.setInScroll(false);
		multipleRenderer.setLegendHeight(30);
		multipleRenderer
				.setXLabelsAlign(Paint.Align.CENTER);
		multipleRenderer
				.setYLabelsAlign(Paint.Align.LEFT);
		multipleRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);
		multipleRenderer.setYLabels(10);
		// The top of the Y axis is fixed at 4000, whatever the largest percentage in the data.
		multipleRenderer.setYAxisMax(4000);
		
		
		// The visible X range runs from -0.5 to 11, so flows at indexes 0 to 11 fit and any later
		// index falls outside it.
		multipleRenderer.setXAxisMin(-0.5);
		multipleRenderer.setXAxisMax(11);
		multipleRenderer.setBarSpacing(0.5);
		multipleRenderer.setBackgroundColor(Color.TRANSPARENT);
		multipleRenderer.setApplyBackgroundColor(true);

		multipleRenderer.setMargins(new int[] { 30, 30, 30, 30 });
		// setting the text labels of the X axis

		for (int i = 0; i < idList.size(); i++) {
			// The label for flow i is placed at x = i + 1, so the first flow's name sits at x = 1
			// and its bar at x = 0.
			multipleRenderer.addXTextLabel(i + 1, idList.get(i));
		}
		
		
		multipleRenderer.addSeriesRenderer(expenseRenderer);
		// Clearing the container first means a repeated call replaces the chart rather than adding
		// a second one.
		LinearLayout bargraph = (LinearLayout) findViewById(R.id.chart);
		bargraph.removeAllViews();
		bargraph.addView(ChartFactory.getBarChartView(this, dataset,
				multipleRenderer, BarChart.Type.DEFAULT));

	}

	/**
	 * Builds the bar chart used by onCreate. X values come from positionList (10, 20, 30, ...),
	 * and labels sit at the same positions.
	 */
	private void openChart_new(MyCollectionsDetails myCollectionsDetails)

	{

		// Any exception while building the chart is logged, and nothing is added to
		// chartLinearParent.
		try {
			List<MyCollectionFlow> myCollectionFlowList = myCollectionsDetails.getMyCollectionFlow();
			List<Double> percentageList = new ArrayList<Double>();
			List<Integer> positionList = new ArrayList<Integer>();
			List<String> idList = new ArrayList<String>();
			int y = 0;
			for (int j = 0; j < myCollectionFlowList.size(); j++) {
				y = y + 10;
				MyCollectionFlow myCollectionFlow = myCollectionFlowList.get(j);
				percentageList.add(Double.valueOf(myCollectionFlow.getPosPercentage()));
				idList.add(myCollectionFlow.getFlows());
				positionList.add(y);
				
			}
									
			
			XYSeries samplesSeries = new XYSeries("Income");
			for(int i=0;i<positionList.size(); i++){
				// Each flow becomes one point at its position, for example (10, first percentage)
				// and (20, second percentage).
				samplesSeries.add(positionList.get(i),percentageList.get(i));
			}

			
			// Creating a dataset to hold each series
			XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
			// Adding Income Series to the dataset
			dataset.addSeries(samplesSeries);
			
			XYSeriesRenderer renderer = new XYSeriesRenderer();
			renderer.setColor(Color.RED); // color of the graph set to red
			renderer.setPointStyle(PointStyle.DIAMOND);
			renderer.setFillPoints(true);
			renderer.setLineWidth(2f);
			renderer.setDisplayChartValues(true);
			renderer.setDisplayChartValuesDistance(10); // setting
														// chart
														// value
														// distance
			
			  // Enabling the Fill Below Line mode...
		     renderer.setFillBelowLine(true);
		     // and configure the color used below the line
		     renderer.setFillBelowLineColor(Color.parseColor("#f7a771"));
			
			// renderer1 is the series renderer attached to multipleRenderer further down, so its
			// square points and value labels set how the single series is drawn.
			XYSeriesRenderer renderer1 = new XYSeriesRenderer();
			renderer1.setColor(Color.RED); // color of the graph set to red
			renderer1.setPointStyle(PointStyle.SQUARE);
			renderer1.setFillPoints(true);
			renderer1.setLineWidth(2f);
			renderer1.setDisplayChartValuesDistance(10); // setting
															// chart
															// value
															// distance
			renderer1.setDisplayChartValues(true);
			
			
			XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
			
		      multipleRenderer.setYLabelsPadding(20);
		      multipleRenderer.setXTitle("FLOWS");
		      multipleRenderer.setYTitle("POS %");
			multipleRenderer.setXLabelsColor(Color.BLACK); 
			multipleRenderer.setAxisTitleTextSize(40);
			multipleRenderer.setShowGridX(true);
		      multipleRenderer.setShowGridY(true);
		      multipleRenderer.setPanEnabled(false);
		      multipleRenderer.setZoomButtonsVisible(true);
		      // Alpha 0 makes the margin area fully transparent, so the green component has no
		      // visible effect.
		      multipleRenderer.setMarginsColor(Color.argb(00, 00, 0xFF, 00));
		      multipleRenderer.setShowLegend(false);
		      multipleRenderer.setAxesColor(Color.BLACK);
		      
		      
		        // A fixed bar width is used instead of one derived from the X range.
		        multipleRenderer.setBarWidth(25);
		        multipleRenderer.setBarSpacing(5);
		        

			
			
			for (int i = 0; i < idList.size(); i++) {
				// Labels use the same 10-step positions as the points, so each flow's name sits
				// under its own bar; for example, the second flow is at x = 20.
				multipleRenderer.addXTextLabel(positionList.get(i), idList.get(i));
			}
		      
		      
		      
		      multipleRenderer.setYLabelsAlign(Paint.Align.LEFT, 5);
		      multipleRenderer.setShowGrid(true);	
		      multipleRenderer.addSeriesRenderer(renderer1);
			
			
		      ChartFactory.getLineChartView(this, dataset, multipleRenderer);
		   
		   
		    GraphicalView  barChart = ChartFactory.getBarChartView(this, dataset, multipleRenderer, BarChart.Type.DEFAULT);
	        
	      
	          // Index 0 puts the chart before any views the layout already holds. Existing
	          // children stay, so each call adds another chart.
	          chartLinearParent.addView(barChart, 0);
	      
	        
			
			
		} catch (Exception e) {
			Log.e("GraphActivity", "Unable to build the graph", e);
		}

	}

	

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		
		// The theme is set before super.onCreate and setContentView so the inflated views use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graph_layout_screen);
		
		// Publishes this instance through a static EcollectHelper field that other code can read.
		EcollectHelper.currentActivityName = this;
		// set up the system policy for android
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		
		// Assigned before openChart_new runs, because that method adds its chart here.
		chartLinearParent = (LinearLayout)findViewById(R.id.chart);
		
		// getExtras() returns null when the Intent has no extras, and the call throws here. A
		// missing "graph" key gives null instead, and the exception that follows inside
		// openChart_new is caught and logged.
		MyCollectionsDetails myCollectionsDetails = (MyCollectionsDetails) getIntent()
				.getExtras().getSerializable("graph");
		
		openChart_new(myCollectionsDetails);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing starts ONPAUSE_COUNTER, while onResume below starts COUNTER_CLASS.
		EcollectHelper.ONPAUSE_COUNTER.start();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
		
	}
	
}
