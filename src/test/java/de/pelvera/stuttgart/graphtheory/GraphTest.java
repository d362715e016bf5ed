package de.pelvera.stuttgart.graphtheory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GraphTest {

	@Test
	void cyclesAndGroups() {
		DirectedGraph directed = new DirectedGraph();
		directed.add(1, 2, true);
		directed.add(2, 3, true);
		directed.add(3, 1, true);
		directed.findCycles(1, true);
		assertEquals(List.of(List.of(1, 3, 2, 1)), directed.getCycles());

		DirectedGraph triangle = new DirectedGraph();
		triangle.add(1, 2, false);
		triangle.add(2, 3, false);
		triangle.add(3, 1, false);
		triangle.findCycles(1, false);
		assertEquals(1, triangle.getCycles().size());
		assertEquals(4, triangle.getCycles().get(0).size());

		DirectedGraph pairs = new DirectedGraph();
		pairs.add(1, 2, false);
		pairs.add(3, 4, false);
		assertEquals(List.of(List.of(1, 2), List.of(3, 4)), pairs.findConnectedNodes());
		// the group that the last node starts is collected too
		DirectedGraph last = new DirectedGraph();
		last.add(2, 1, true);
		assertEquals(List.of(List.of(2, 1)), last.findConnectedNodes());
	}

	static GraphNode node(int payload) {
		GraphNode n = new GraphNode(payload);
		n.setNode(payload);
		return n;
	}

	static Graph chain(GraphNode... nodes) {
		for (int i = 0; i + 1 < nodes.length; i++) {
			nodes[i].getAdjucentNodes().add(nodes[i + 1]);
			nodes[i + 1].getAdjucentNodes().add(nodes[i]);
		}
		Graph g = new Graph();
		g.setAdjacentList(Arrays.asList(nodes));
		return g;
	}

	@Test
	void continuityIncidenceAndSelectedEdges() {
		GraphNode n0 = node(0), n1 = node(1), n2 = node(2);
		Graph g = chain(n0, n1, n2);
		assertTrue(g.checkContinuityOfGraph());

		g.createIncedentListFromAdjacentList();
		assertEquals(2, g.getIncedenceList().size());
		List<GraphEdge> edges = g.getListOfEdgesForSelectedNodes(Arrays.asList(n0, n1));
		assertEquals(1, edges.size());
		assertTrue(edges.get(0).checkIfBothNodesExist(n1, n0));
		assertEquals(2, g.getListOfEdgesForSelectedNodes(Arrays.asList(n0, n1, n2)).size());

		Graph broken = chain(node(0), node(1), node(2));
		broken.setAdjacentList(Arrays.asList(broken.getAdjacentList().get(0), broken.getAdjacentList().get(1),
				broken.getAdjacentList().get(2), node(3)));
		assertFalse(broken.checkContinuityOfGraph());
	}
}
