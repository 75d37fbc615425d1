package com.lantator.zwhatssoundforwhatsapp;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Deja que la lista abra y cierre la categoría pulsada
 */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	final galeria_sonidos owner;

	GroupClickListener(galeria_sonidos owner) {
		this.owner = owner;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return false;
	}
}
