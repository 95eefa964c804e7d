/*
 * Feeds an AdapterView with rows of notes from the NotesPojo list given to the constructor. Each
 * row shows the note's date and time, user name, description, user code and note code. getView
 * inflates notes_row_layout only when no recycled view is passed, keeping the six TextViews in a
 * ViewHolder stored as the view's tag. The created date goes through
 * IssueReceiptHelper.converDate_notes and is split into its date and time parts. Errors while
 * binding are printed and swallowed, so a row can come back partly filled.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.NotesPojo;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class ViewLastThreeNotesAdapter extends BaseAdapter{
	private List<NotesPojo> notesList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Points at the holder of the row bound by the latest getView call; each call reassigns it.
	 */
	private ViewHolder holder;
	private final String TAG = "LastThreeNotesAdapter";
	/**
	 * Caches a row's TextViews so a recycled row skips the findViewById lookups.
	 */
	public class ViewHolder{
		private TextView notesDateTV1;
		private TextView notestimeTV1; 
		private TextView notescodeTV1;
		private TextView notesTV1; 
		private TextView usernameTV1;
		private TextView usercodeTV1; 
		

	}
	
	public ViewLastThreeNotesAdapter(Context context, List<NotesPojo> notesList){
		this.context = context;
		this.notesList = notesList;
	}
	
	@Override
	public int getCount() {
		int size = 0;
		// A null list makes size() throw; the catch prints it and getCount returns 0, so the view
		// shows no rows.
		try{
			size = notesList.size();
		}catch(Exception e){
			e.printStackTrace();
		}
		return size;
	}

	
	@Override
	public NotesPojo getItem(int position) {
		return notesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		try{
			NotesPojo notesPojo = notesList.get(position);
			// convertView is null only when there is no recycled row to reuse; otherwise the
			// holder saved in its tag is read back.
			if(view == null){
				holder = new ViewHolder();
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.notes_row_layout, null);
				
				holder.notesDateTV1 = (TextView)view.findViewById(R.id.notedatetextview1);
				holder.notestimeTV1 = (TextView)view.findViewById(R.id.noteTime);
				holder.notescodeTV1 = (TextView)view.findViewById(R.id.notecodetextview1);
				holder.notesTV1 = (TextView)view.findViewById(R.id.notestextview1);
				holder.usernameTV1 = (TextView)view.findViewById(R.id.usernamestextview1);
				holder.usercodeTV1 = (TextView)view.findViewById(R.id.usercodestextview1);
				
				
				
				view.setTag(holder);
			}else {
				holder = (ViewHolder) view.getTag();
			}
			// converted date is split into date and time parts at "T"
		      String dateTimeArr[] = IssueReceiptHelper.converDate_notes(notesPojo.getCreatedDate()).split("T");
		      // For a converted value of the form dateTtime, element 0 is the text before T and
		      // element 1 the text after it; a value without T gives one element, so the next line
		      // throws and the catch leaves the remaining fields unset.
		      holder.notesDateTV1.setText(dateTimeArr[0]);
		      holder.notestimeTV1.setText(dateTimeArr[1]);
			  
		      holder.usernameTV1.setText(notesPojo.getUserName());
			  
		  	  holder.notesTV1.setText(notesPojo.getDescription());
		  
		      holder.usercodeTV1.setText(notesPojo.getUserCode());
			
		      holder.notescodeTV1.setText(notesPojo.getCode());
			 
			
			
		}catch(Exception e){
			// Binding errors are printed only, and the view is returned as far as it was filled.
			e.printStackTrace();
		}

		return view;
	}

}
