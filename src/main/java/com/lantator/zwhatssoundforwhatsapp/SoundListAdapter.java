/*
 * Feeds the gallery's ExpandableListView from the owner's categories and soundNames arrays. Group
 * i lists soundNames[i], so both arrays need the same outer length. Every row, group or child, is
 * a single TextView whose text comes from label, the same lookup the child-click dialog uses for
 * its title.
 */
package com.lantator.zwhatssoundforwhatsapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * Adaptador de la galería: las categorías son los grupos y sus sonidos los hijos. Cada fila muestra
 * el texto del recurso string que se llama como la entrada.
 */
class SoundListAdapter extends BaseExpandableListAdapter {
	final galeria_sonidos owner;

	SoundListAdapter(galeria_sonidos owner) {
		this.owner = owner;
	}

	/**
	 * Texto del recurso string llamado 'name'
	 */
	String label(String name) {
		// getIdentifier returns 0 when no string resource has this name, and getString then
		// throws, so every entry in categories and soundNames needs a string resource of the same
		// name.
		return owner.getString(owner.getResources().getIdentifier(name, "string", owner.getPackageName()));
	}

	@Override
	public int getGroupCount() {
		return owner.categories.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return owner.soundNames[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return owner.categories[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return owner.soundNames[groupPosition][childPosition];
	}

	/**
	 * Ids are plain positions, so child ids repeat across groups; hasStableIds returning false
	 * tells the list not to rely on them.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_expandable_list_item_1, owner.categories[groupPosition], convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_list_item_1, owner.soundNames[groupPosition][childPosition], convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private View row(int layout, String name, View convertView, ViewGroup parent) {
		// Reuses convertView when the list offers one. The cast holds because both platform
		// layouts used here have a TextView as their root.
		TextView text = (TextView) (convertView != null ? convertView
				: owner.getLayoutInflater().inflate(layout, parent, false));
		text.setText(label(name));
		return text;
	}
}
