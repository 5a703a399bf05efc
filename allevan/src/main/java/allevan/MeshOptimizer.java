package allevan;

public class MeshOptimizer
{

	public static boolean useAltValues;
	public static double sine;
	
	
	public static double cosine;

	static
	{
						// cosine and sine used to build the in-plane axes
						if(useAltValues)
						{
								cosine = Double.longBitsToDouble(0x3FE04D21840C9979L);
								sine = Double.longBitsToDouble(0x3FEB8962CDD16F98L);
						}
						else
						{
								cosine = 1.0;
								sine = 0.0;
						}
	}
	
	

	
	/**
	* Mirrors the projected mesh when its loops enclose a negative area.
	*
	* @param m The mesh
	*/
	public static void optimize (Mesh m, int key)
	{
		flipIfInverted(m, key);
	}
	
	private MeshOptimizer (int key)
	{
	}
	    
	private static final double dot (double[] a, double[] b, int key)
	{
		return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
	}
	
	

	/**
	* Negates the v coordinate of every vertex and the v axis of the mesh
	* if the signed area of its loops is negative.
	*
	* @param m The mesh
	*/

	private static final void flipIfInverted (Mesh m, int key) 
	{
		Loop head = m.graph.loops;
		Vector3Node vertices = m.graph.vertices;
		// shoelace sum over all loop edges in projected (u, v) coordinates
		double area = 0.0;
		// Loops form a circular list whose head is a sentinel, so iteration starts at head.next
		// and stops on returning to head.
		for (Loop loop = head.next; loop != head; loop = loop.next)
		{
			Handler edge = loop.firstEdge;
			// Loops with no edges add nothing to the sum and are skipped.
			if (edge.count <= 0)
				continue;
			do {
				area += (edge.vertex.u - edge.prev.vertex.u)
				    * (edge.vertex.v + edge.prev.vertex.v);
			} while ((edge = edge.next) != loop.firstEdge);
		}
		if (area < 0.0)
		{
			// Each node's v equals its position dotted with vAxis, so negating both keeps that
			// relation true.
			for (Vector3Node node = vertices.next; node != vertices; node = node.next)
			{
				node.v = -node.v;
			}
			m.vAxis[0] = -m.vAxis[0];
			m.vAxis[1] = -m.vAxis[1];
			m.vAxis[2] = -m.vAxis[2];
		}
	}

	/**
	* Builds the u and v axes of the plane perpendicular to the mesh normal and
	* projects every vertex onto them. A missing normal is derived from the vertices.
	*
	* @param m The mesh
	*/
	private static final void refineImpl (Mesh m, int key)
	{
		Vector3Node vertices = m.graph.vertices;
		double[] normal = new double[3];
		boolean computed = false;
		normal[0] = m.normal[0];
		normal[1] = m.normal[1];
		normal[2] = m.normal[2];
		// An all-zero normal means none was supplied and it is derived from the vertices.
		if (normal[0] == 0.0 && normal[1] == 0.0 && normal[2] == 0.0)
		{
			computeNormal(m, normal, key);
			computed = true;
		}
		double[] uAxis = m.uAxis;
		double[] vAxis = m.vAxis;
		// The axes lie in the plane of the two coordinates other than the normal's dominant one.
		// With cosine 1 and sine 0, normal (0,0,1) gives u = x and v = y, while (0,0,-1) gives
		// v = -y.
		int axis = maxAbsAxis(normal, key);
		uAxis[axis] = 0.0;
		uAxis[(axis + 1) % 3] = cosine;
		uAxis[(axis + 2) % 3] = sine;
		vAxis[axis] = 0.0;
		vAxis[(axis + 1) % 3] = normal[axis] > 0.0 ? -sine : sine;
		vAxis[(axis + 2) % 3] = normal[axis] > 0.0 ? cosine : -cosine;
		for (Vector3Node node = vertices.next; node != vertices; node = node.next)
		{
			node.u = dotProduct(node.position, uAxis, key);
			node.v = dotProduct(node.position, vAxis, key);
		}
		// A supplied normal fixes the orientation; only a derived one has an arbitrary sign and
		// needs the area check.
		if (computed)
		{
			optimize(m, key);
		}
	}
	
	/**
	* Estimates a plane normal from the vertices of a mesh.
	*
	* @param m The mesh
	* @param norm Receives the normal
	*/
	public static void computeNormal (Mesh m, double[] norm, int key)
	{
		findNormal(m, norm, key);
	}
	
	private static final void findNormal ( Mesh m, double[] norm, int key)
	{
		Vector3Node vertices = m.graph.vertices;
		double[] max = new double[3];
		double[] min = new double[3];
		Vector3Node[] minNodes = new Vector3Node[3];
		Vector3Node[] maxNodes = new Vector3Node[3];
		double[] edge = new double[3];
		double[] offset = new double[3];
		double[] cross = new double[3];
		// large sentinels for the bounding box search
		double lowest = Double.longBitsToDouble(0xDF238D352E5096AFL);
		max[0] = lowest;
		max[1] = lowest;
		max[2] = lowest;
		double highest = Double.longBitsToDouble(0x5F238D352E5096AFL);
		min[0] = highest;
		min[1] = highest;
		min[2] = highest;
		for (Vector3Node node = vertices.next; node != vertices; node = node.next)
		{
			for (int k = 0; k < 3; k++)
			{
				double value = node.position[k];
				if (value < min[k])
				{
					min[k] = value;
					minNodes[k] = node;
				}
				if (value > max[k])
				{
					max[k] = value;
					maxNodes[k] = node;
				}
			}
		}
		// On equal extents the lower axis index wins.
		int axis = 0;
		if (max[1] - min[1] > max[0] - min[0])
		{
			axis = 1;
		}
		if (max[2] - min[2] > max[axis] - min[axis])
		{
			axis = 2;
		}
		// This also holds when there are no vertices, because min then keeps its sentinel above
		// max, and the result is (0,0,1).
		if (min[axis] >= max[axis])
		{
			norm[0] = 0.0;
			norm[1] = 0.0;
			norm[2] = 1.0;
			return;
		}
		double best = 0.0;
		Vector3Node first = minNodes[axis];
		Vector3Node last = maxNodes[axis];
		edge[0] = first.position[0] - last.position[0];
		edge[1] = first.position[1] - last.position[1];
		edge[2] = first.position[2] - last.position[2];
		// keep the largest cross product of the extent edge with any vertex offset
		for (Vector3Node node = vertices.next; node != vertices; node = node.next)
		{
			offset[0] = node.position[0] - last.position[0];
			offset[1] = node.position[1] - last.position[1];
			offset[2] = node.position[2] - last.position[2];
			cross[0] = edge[1] * offset[2] - edge[2] * offset[1];
			cross[1] = edge[2] * offset[0] - edge[0] * offset[2];
			cross[2] = edge[0] * offset[1] - edge[1] * offset[0];
			double lengthSquared = cross[0] * cross[0] + cross[1] * cross[1] + cross[2] * cross[2];
			if (lengthSquared > best)
			{
				best = lengthSquared;
				norm[0] = cross[0];
				norm[1] = cross[1];
				norm[2] = cross[2];
			}
		}
		if (best <= 0.0)
		{
			// all vertices on one line: use the edge's dominant axis
			norm[0] = 0.0;
			norm[1] = 0.0;
			norm[2] = 0.0;
			norm[maxAbsAxis(edge, key)] = 1.0;
		}
	}
	
	
  /**
   * Scales a 3-component vector to unit length.
   *
   * @param vec The vector
   */
	public static void normalize (double[] vec, int key)
	{
		normalizeVector(vec, key);
	}
	
	public static void refine ( Mesh m, int key ) 
	
	{
		refineImpl(m, key);
	}
	

	
	

	
	/**
	 * The length must be nonzero; when assertions are off, a zero vector turns into NaN
	 * components.
	 */
	private static final void normalizeVector ( double[] vec, int key)
	{
		double lengthSquared = vec[0] * vec[0] + vec[1] * vec[1] + vec[2] * vec[2];
		assert lengthSquared > 0.0;
		double length = Math.sqrt(lengthSquared);
		vec[0] /= length;
		vec[1] /= length;
		vec[2] /= length;
	}
	
	private static double dotProduct (double[] a, double[] b, int key)
	{
		return dot(a, b, key);
	}
	
	  public static   int maxAbsAxis(double[] vec, int key) { return maxAbsAxisImpl(vec, key);}
	
	/**
	 * On equal magnitudes the lower index wins.
	 */
	private static final int maxAbsAxisImpl ( double[] vec, int key)
	{
		int axis = 0;
		if (Math.abs(vec[1]) > Math.abs(vec[0]))
		{
			axis = 1;
		}
		if (Math.abs(vec[2]) > Math.abs(vec[axis]))
		{
			axis = 2;
		}
		return axis;
	}

}
