/*
 * Holds a race course: a name, an optional finish area and a list of checkpoints. Drivers and the
 * particle display read it every tick.
 */
package com.obdalia.mariokart.extra;

import java.io.Serializable;
import java.util.ArrayList;

public class Track implements Serializable {

	private ArrayList<Checkpoint> cps = new ArrayList<>();
	private Ziel finish;
	private String name;
	
	
	public Track(String name) {
	
		setName(name);
	}
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	

	public Ziel getFinish() {
		return finish;
	}

	public void setFinish(Ziel finish) {
		this.finish = finish;
	}

	/**
	 * Returns the live list, so changes made through it affect every reader.
	 */
	public ArrayList<Checkpoint> getCps() {
		return cps;
	}

	public void addCp(Checkpoint cp) {
		cps.add(cp);
	} 

	public void removeFinish() {
		this.finish = null;
	}
	
	public void removeCp(Checkpoint cp) {
		cps.remove(cp);
	}
	
	/**
	 * Clears the finish and removes the checkpoints from the end backward, so the remaining
	 * indices stay valid during removal.
	 */
	public void delet() {
		
		this.finish = null;
		
		for (int i = cps.size() - 1; i >= 0; i--) {
			Checkpoint cp = cps.get(i);
			cps.remove(i);
			cp = null;
		}
	}
	
	
}
