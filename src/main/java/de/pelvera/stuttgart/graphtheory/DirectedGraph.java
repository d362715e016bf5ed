package de.pelvera.stuttgart.graphtheory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Class describes a directed graph
 *
 */
public class DirectedGraph {

  /**
   * Static, so all DirectedGraph instances share one map, and every constructor call replaces it
   * for all of them. Keys are node ids.
   */
  static HashMap<Integer, DirectedGraphNode> nodes; // adjaceny list
  /**
   * Static preorder counter shared by all instances. Only findCycles(int, boolean) resets it, so
   * findCycles(boolean) continues from the previous value.
   */
  static int numberPreOrd;

  public DirectedGraph() {
    // initialisiere die Adjazenzliste
    nodes = new HashMap<Integer, DirectedGraphNode>();
  }

  public static HashMap<Integer, DirectedGraphNode> getNodes() {
    return nodes;
  }

  /**
   * Collected cycles accumulate across calls and are not cleared here. Each ring starts and ends
   * with the same node id.
   */
  List<List<Integer>> cycles = new ArrayList<List<Integer>>();

  /**
   * Adds new edge and if nodes don't exist, also creates them
   * 
   * @param start
   * @param end
   */
  public void add(int start, int end, boolean directed) {
    if (!nodes.containsKey(start)) {
      nodes.put(start, new DirectedGraphNode(start));
    }
    if (!nodes.containsKey(end)) {
      nodes.put(end, new DirectedGraphNode(end));
    }
    DirectedGraphNode n0 = nodes.get(start);
    n0.addAdjacentNode(nodes.get(end));

    // For an undirected graph the edge is stored in both adjacency lists. Repeating an existing
    // edge adds nothing, because addAdjacentNode ignores it.
    if (!directed) {
      DirectedGraphNode n1 = nodes.get(end);
      n1.addAdjacentNode(nodes.get(start));
    }
  }

  /**
   * Looks for all cycles begins from given node
   * 
   * @param start
   */
  public void findCycles(int start, boolean directed) {
    // Searches from start first, then from every node not yet DONE, so unreachable parts are
    // covered too. An unknown start id gives a null node and fails on the first status check.
    // Statuses are not reset, so a later call skips every node already DONE.
    numberPreOrd = 1;
    findCycles(nodes.get(start), new ArrayDeque<DirectedGraphNode>(nodes.size()), directed);

    Iterator<DirectedGraphNode> enum_nodes = nodes.values().iterator();
    while (enum_nodes.hasNext()) {
      DirectedGraphNode w = enum_nodes.next();
      if (w.getStatus() != DirectedGraphNode.DONE) {
        findCycles(w, new ArrayDeque<DirectedGraphNode>(nodes.size()), directed);
      }
    }
  }

  /**
   * Looks for cycles for every node in graph
   */
  public void findCycles(boolean directed) {

    // Unlike the overload with a start node, this resets neither numberPreOrd nor node statuses.
    Iterator<DirectedGraphNode> enum_nodes = nodes.values().iterator();
    while (enum_nodes.hasNext()) {
      DirectedGraphNode w = enum_nodes.next();
      if (w.getStatus() != DirectedGraphNode.DONE) {
        findCycles(w, new ArrayDeque<DirectedGraphNode>(nodes.size()), directed);
      }
    }
  }

  /**
   * Looks for all cycles begins from given node
   * 
   * @param v
   * @param path
   */
  private void findCycles(DirectedGraphNode v, Deque<DirectedGraphNode> path, boolean directed) {
    // Back edge: v is still on the current path. The deque holds the newest node first, so the
    // ring is v followed by the path back to v, listed against the edge direction. Example: path
    // A→B→C and edge C→A give [A, C, B, A].
    if (v.getStatus() == DirectedGraphNode.IN_PROGRESS) {
      // found a cycle!!!!
      int pathNodeId;
      List<Integer> ring;

      Iterator<DirectedGraphNode> path_iter = path.iterator();
      ring = new ArrayList<Integer>();

      ring.add(v.getId());
      while (path_iter.hasNext()) {
        pathNodeId = path_iter.next().getId();
        ring.add(pathNodeId);
        if (pathNodeId == v.getId()) {
          // found it!
          cycles.add(ring);

          return;
        }
      }
      return;

    } else if (v.getStatus() == DirectedGraphNode.DONE) {
      // Reached only through recursion, so the path is non-empty and its head is the node whose
      // edge leads to v.
      DirectedGraphNode w = path.peekFirst();
      if (w.getPreOrd() < v.getPreOrd()) {
        // Vorzeichen, es handelt sich um eine Vorwaerts-Kante.
        // Jeder Zyklus, der den Knoten w enthaelt, koennte mit
        // der Vorwaerts-Kante dupliziert werden, indem sie gegen
        // den Teil des Zyklus ausgetausche werden desjenigen, die von
        // w beginnt und bei v endet
        List<List<Integer>> forwardEdgeCycles = new ArrayList<List<Integer>>();

        List<Integer> ring;
        int k;
        // versuche jeden schon existierenden Zyklus mit w und v, messe die Pfade w v
        // darin
        Iterator<List<Integer>> enumCycles = cycles.iterator();
        while (enumCycles.hasNext()) {
          // The way runs w ... v inside the stored ring, which is a route from v to w in the
          // graph. Putting v in front closes it through the edge (w, v).
          List<Integer> way = findWayInCycle(enumCycles.next(), w.getId(), v.getId());
          if (way != null) {
            ring = new ArrayList<Integer>();
            ring.add(v.getId());
            for (k = 0; k < way.size(); k++)
              ring.add(way.get(k));
            forwardEdgeCycles.add(ring);
          }
        }

        // New rings are added only after the loop. This keeps the cycles list unchanged while it
        // is iterated, and stops the new rings from being matched again in this pass.
        cycles.addAll(forwardEdgeCycles);

      } else {
        // Vorzeichen, es handelt sich um eine Querkante
        // Fuege einen Zyklus bestehend aus dem Pfad von w nach v,
        // der Verbindungskante (v,w) und dem Pfad von v nach w
        // ein.
        DirectedGraphNode f = path.peekLast();
        // f, taken just above, is the oldest path entry and so the root of the current search.
        List<List<Integer>> crossEdgeCycles = new ArrayList<List<Integer>>();

        // versuche jeden schon existierenden Zyklus mit f und v, messe die Pfade f v
        // darin
        Iterator<List<Integer>> enumCycles = cycles.iterator();
        while (enumCycles.hasNext()) {
          List<Integer> way = findWayInCycle(enumCycles.next(), f.getId(), v.getId());
          if (way != null) {
            // Erstelle einen Zyklus von v bis f, dann weiter bis v
            int pathNodeId;
            int k;
            List<Integer> ring;

            ring = new ArrayList<Integer>();

            Iterator<DirectedGraphNode> path_iter = path.iterator();
            ring.add(v.getId());
            while (path_iter.hasNext()) {
              pathNodeId = path_iter.next().getId();
              ring.add(pathNodeId);
            }
            // Starts at index 1 because f was already added as the last path element. The ring is
            // v, the path back to f, then the rest of the way to v.
            for (k = 1; k < way.size(); k++)
              ring.add(way.get(k));

            crossEdgeCycles.add(ring);
          }
        }
        cycles.addAll(crossEdgeCycles);
      }
    } else if (v.getStatus() == DirectedGraphNode.NOT_STARTED_YET) {
      v.setStatus(DirectedGraphNode.IN_PROGRESS);
      // Preorder numbers start at 1 for each findCycles(int, boolean) call. The forward-edge test
      // compares them.
      v.setPreOrd(numberPreOrd++);

      path.addFirst(v); // wichtig!!! Von vorne einfügen, damit iterator immer von hinten nach vorne
                        // den pfad durchläuft

      // go for all edges from v
      Iterator<DirectedGraphNode> enumNodes = v.getAdjacentNodes().iterator();
      while (enumNodes.hasNext()) {
        DirectedGraphNode k = enumNodes.next();

        // The removal is permanent. After an undirected search, an explored edge remains only in
        // the list of the node visited first.
        if (!directed)
          // Um Doppelte Zyklen zu verhindern, muss das hinzufügen zu jedem DirectedGraphNode
          // verhindert werden, wenn der
          // Graph ungerichtet ist und diese damit mehrere Kanten besitzen.
          k.getAdjacentNodes().remove(v);

        findCycles(k, path, directed);
      }
      v.setStatus(DirectedGraphNode.DONE);
      // v leaves the path only after all its edges are searched, so deeper calls find it
      // IN_PROGRESS on the path.
      path.removeFirst();
    }

  }

  /**
   * Searches if there is a way from start to end in cycle and returns it
   * 
   * @param cycle
   * @param start
   * @param end
   * @return
   */
  private List<Integer> findWayInCycle(List<Integer> cycle, int start, int end) {
    // Returns the entries from the first occurrence of start forward, wrapping round, up to the
    // next end, both included. Returns null if either is absent. Example: cycle [A, C, B, A],
    // start B, end C gives [B, A, C]. If start equals end the result is [start].
    int i;
    int startIndex = -1;
    int endIndex = -1;
    int k;
    List<Integer> path = null;
    // durchlaufe einmal den Zyklus
    for (i = 0; startIndex == -1 && i < cycle.size(); i++) {
      if (cycle.get(i) == start)
        startIndex = i;
    }

    if (startIndex > -1) {
      // finde ende
      for (i = startIndex, k = 0; endIndex == -1 && k < cycle.size(); i++, k++) {
        if (cycle.get(i % cycle.size()) == end)
          endIndex = i % cycle.size();
      }
      if (endIndex > -1) {
        path = new ArrayList<Integer>();
        for (i = startIndex; i % cycle.size() != endIndex;) {
          path.add(cycle.get(i % cycle.size()));
          i++;

          // a cycle starts and ends with the same node, so index 0 is skipped on wrap-around
          if (i == cycle.size()) {
            i++;
          }
        }
        path.add(cycle.get(endIndex));
      }
    }
    return path;
  }

  public List<List<Integer>> getCycles() {
    return cycles;
  }

  public void setCycles(List<List<Integer>> cycles) {
    this.cycles = cycles;
  }

  // Gibt eine Liste mit Knoten zurück, die jeweils Komponenten bilden.
  public ArrayList<ArrayList<Integer>> findConnectedNodes() {
    // Ergebnisliste
    ArrayList<ArrayList<Integer>> components = new ArrayList<ArrayList<Integer>>();

    // Liste der Knoten, die zum aktuellen Teilbaum gehören
    ArrayList<Integer> subgraph = new ArrayList<Integer>(); // Ajastaz Liste eines Knoten
    // Collects nodes reachable along adjacency lists from each start node, dropping one-node
    // groups. Needs at least one node, because next() on an empty map throws. Uses the same status
    // field as findCycles, so it expects every status to be NOT_STARTED_YET.
    Iterator<DirectedGraphNode> enum_nodes = nodes.values().iterator();

    ArrayDeque<Integer> stack = new ArrayDeque<Integer>(); // Stack der Knoten, die schon in der Liste stehen, aber
                                                           // für die Liste nicht
                                                           // getestet worden ist
    DirectedGraphNode n1 = enum_nodes.next(); // Der Knoten,aus dem die Stach besteht. startet mit der 1.
    stack.push(n1.getId());
    subgraph.add(n1.getId());
    n1.setStatus(DirectedGraphNode.IN_PROGRESS);

    // Für alle Kanten von V wird get tested mit allen vom Stack.Loop ausgeführt.
    // Runs while a start node waits on the stack, so the last node's group is explored too.
    while (!stack.isEmpty()) {
      // in der Stack durchläuft went die Werte in jede Adj. List.
      while (!stack.isEmpty()) { // Pop erste Element. Falls Element, das alle seine Nachbar getestet worden sind;
                                 // geprüft, andernfalls
        n1 = nodes.get(stack.getFirst()); // Laden der Adj. List von Stack
        // A DONE start node already belongs to an earlier group. Its own group keeps a single
        // entry and is dropped by the size check.
        if (n1.getStatus() == DirectedGraphNode.DONE) { // Element wird nicht testen, wenn 2
          stack.clear(); // Leere der Stack
          break; // Verlassen von Inneren Loop.l
        }
        Iterator<DirectedGraphNode> iter = n1.getAdjacentNodes().iterator(); // Jeder Nachbar die Knoten wird getestet.
        while (iter.hasNext()) {
          DirectedGraphNode ni = iter.next();
          if (ni.getStatus() == DirectedGraphNode.IN_PROGRESS) // Element wird nicht getestet mit Stack wenn Stack 1
            continue;
          subgraph.add(ni.getId()); // Knoten in die Subliste aufnehmen
          // push adds at the front while neighbours are appended at the back, so nodes are
          // expanded in breadth-first order.
          stack.addLast(ni.getId()); // Element in Stack aufnehmen
          ni.setStatus(DirectedGraphNode.IN_PROGRESS);
        }
        stack.pop();
      }
      // subgraph.size() > 1 es muss mindestens zwei Knoten haben, um ein Component zu bilden

      // Markiere alle noch in der Subgraph stehenden Knoten als fertig behandelt
      for (int i : subgraph) {
        // Marking these DONE lets a later start node that was already collected be recognised at
        // the top of the loop.
        nodes.get(i).setStatus(DirectedGraphNode.DONE);
      }
      if (subgraph.size() > 1)
        components.add(subgraph); // add other subtrees

      if (!enum_nodes.hasNext())
        break;
      n1 = enum_nodes.next();
      stack.push(n1.getId());
      subgraph = new ArrayList<Integer>();
      subgraph.add(n1.getId());
      if (n1.getStatus() == DirectedGraphNode.NOT_STARTED_YET)
        n1.setStatus(DirectedGraphNode.IN_PROGRESS);
    }

    return components;
  }

  /**
   * Returns number of nodes in graph
   * 
   * @return
   */
  public int size() {
    return nodes.size();
  }
}
