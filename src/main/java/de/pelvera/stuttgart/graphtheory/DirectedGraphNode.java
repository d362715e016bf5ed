package de.pelvera.stuttgart.graphtheory;

import java.util.ArrayList;
import java.util.List;

/**
 * Class describes node of graph
 *
 */
public class DirectedGraphNode {
	
	/**
	 * Search states used by DirectedGraph.
	 */
	public static final int NOT_STARTED_YET = 0;
	public static final int IN_PROGRESS = 1;
	public static final int DONE = 2;
	
	
	int id;
	int status;
List<DirectedGraphNode> adjacentNodes = null;
	
	/**
	 * preord: preorder number
	 */
	int preord = 0; 

	
	
	public DirectedGraphNode(int nodeId)
	{
		this.id = nodeId;
		this.status = NOT_STARTED_YET;
		adjacentNodes = new ArrayList<DirectedGraphNode>();
	}
	
	/**
	 * Returns adjacent nodes
	 * @return
	 */
	public List<DirectedGraphNode> getAdjacentNodes() {
		return adjacentNodes;
	}
	
	/**
	 * Adds adjacent node
	 * @param n
	 */
	public void addAdjacentNode(DirectedGraphNode n)
	{
		// contains uses equals, which this class does not override, so only the same object counts
		// as a duplicate.
		if (!adjacentNodes.contains(n))
			adjacentNodes.add(n);
	}
	
	/**
	 * Returns node status
	 * @return
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Sets node status
	 * @param s
	 */
	public void setStatus(int s) {
		this.status = s;
	}

	/**
	 * Returns preorder
	 * @return
	 */
	public int getPreOrd() {
		return preord;
	}
	
	
	/**
	 * Sets preorder
	 * @param i	Int
	 */
	public void setPreOrd(int i) {
		preord = i;
	}

	/**
	 * Returns nodes identifier
	 * @return
	 */
	public int getId() {
		return id;
	}
	
}
