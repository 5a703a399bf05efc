/*
 * Owns one vertex buffer, an optional index buffer and, when vertex arrays are in use, one vertex
 * array, and draws them with the layout from a VertexAttributes. setData uploads vertex bytes and
 * optional indices, records the draw count in size and the indexed flag, and points each attribute
 * slot at a running offset within the stride. bufferData later rewrites the stored buffer handle
 * with bytes and targets computed from the key, and records a new count. draw binds either the
 * vertex array or the raw buffers plus attribute pointers, issues an indexed or plain draw of size
 * elements, and unbinds again. delete releases the GL objects so that draw does nothing until the
 * next setData.
 */
package allevan;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL15;

public class VertexBuffer {
	/**
	 * Layout queried for attribute count, per-slot attributes, stride and sizes; upload and bind
	 * both walk it, so they produce the same pointer setup.
	 */
	private final VertexAttributes attributes;
	/**
	 * GL buffer ids in creation order: the vertex buffer at index 0 and, after an indexed upload,
	 * the index buffer at index 1. bind reads these positions and delete frees every entry.
	 */
	private final List handles;
	/**
	 * Vertex array id, 0 when none exists; bind treats 0 as nothing to draw.
	 */
	private int vertexArray;
	/**
	 * Id of the most recently created vertex buffer; bufferData binds this id to replace its
	 * contents, so it needs a prior upload.
	 */
	private int handle;
	/**
	 * Chooses drawElements over drawArrays, and decides whether bind and unbind touch the element
	 * array binding. It is public, so any outside change must still match what handles holds.
	 */
	public boolean indexed;
	/**
	 * Element count passed to every draw: the index count when indexed, otherwise the vertex count
	 * given to setData or bufferData.
	 */
	private int size;
	/**
	 * Read by upload, bind, unbind and delete, so it must keep one value over the life of each
	 * buffer. A buffer uploaded without vertex arrays and drawn with them finds vertexArray 0 and
	 * draws nothing.
	 */
	public static boolean useVertexArrays;

	static {
		// Copied once when the class loads; a later change to GraphicsSupport.vertexArrays has no
		// effect here unless this field is assigned.
		useVertexArrays = GraphicsSupport.vertexArrays;
	}

	/**
	 * Starts as indexed. Upload clears the flag when it gets no index buffer and sets it when it
	 * gets one.
	 */
	public VertexBuffer(VertexAttributes attributes, int key) {
		this.indexed = true;
		this.handles = new ArrayList();
		this.attributes = attributes;
	}

	private int offsetOf(int key) {
		return this.attributes.offset(key);
	}

	private int capacityOf(int key) {
		// Returns size, the count that draw passes to drawElements or drawArrays.
		return this.size;
	}

	/**
	 * Returns false when no vertex array or no buffer exists, which is before upload or after
	 * delete. Otherwise it leaves the buffers bound and the attributes set up.
	 */
	private boolean bind(int key) {
		// On this path the bound vertex array already holds the buffer bindings and attribute
		// pointers recorded during upload, so binding it alone is enough.
		if (useVertexArrays) {
			if (this.vertexArray == 0)
				return false;
			RenderOps.bindVertexArray(this.vertexArray);
			return true;
		}
		if (this.handles.isEmpty())
			return false;
		// Index 0 is the vertex buffer because upload adds it before any index buffer.
		RenderOps.bindBuffer(GL15.GL_ARRAY_BUFFER, ((Integer) this.handles.get(0)).intValue());
		// handles holds a second id only after an indexed upload, so this read relies on indexed
		// still matching that upload.
		if (this.indexed)
			RenderOps.bindBuffer(GL15.GL_ELEMENT_ARRAY_BUFFER, ((Integer) this.handles.get(1)).intValue());
		enableAttributes(key);
		// Without a vertex array the pointer setup is not retained, so it is redone on every bind.
		// Offsets are running sums of attribute sizes: sizes 12, 4 and 8 give offsets 0, 12 and
		// 16, all with the same stride.
		int offset = 0;
		for (int index = 0; index < this.attributes.count(key); index++) {
			VertexAttribute attribute = this.attributes.get(index, key);
			RenderOps.vertexAttribPointer(index, attribute.components(key), attribute.type(key), attribute.normalized(key), this.attributes.stride(key), offset);
			offset += attribute.size(key);
		}
		return true;
	}

	private void unbind(int key) {
		// Unbinding the vertex array is enough here, since on this path no buffers or attributes
		// were bound one by one.
		if (useVertexArrays) {
			RenderOps.bindVertexArray(0);
			return;
		}
		// Undoes bind: the buffer targets are unbound, then the attribute slots are disabled, so
		// the next user starts with no slots enabled.
		if (this.indexed)
			RenderOps.bindBuffer(GL15.GL_ELEMENT_ARRAY_BUFFER, 0);
		RenderOps.bindBuffer(GL15.GL_ARRAY_BUFFER, 0);
		clear(key);
	}

	private void enableAll(int key) {
		// Covers slots 0 through count-1, the same indices that bind and upload give to
		// vertexAttribPointer.
		for (int index = 0; index < this.attributes.count(key); index++)
			RenderOps.enableVertexAttribArray(index);
	}

	private void disableAll(int key) {
		for (int index = 0; index < this.attributes.count(key); index++)
			RenderOps.disableVertexAttribArray(index);
	}

	private void upload(ByteBuffer vertices, IntBuffer indices, int count, int key) {
		// Checked before any GL object is created or any field changes, so a null vertex buffer
		// leaves this instance as it was.
		if (vertices == null)
			throw new NullPointerException((String) StringTable.decode(new byte[] {-109, -55, 100, 50, 25, -116, -58, 99, 49, 24,
					12, 6, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 21));
		// Rewinds so that a buffer left at its end position after filling is read from the start.
		vertices.position(0);
		// count is used only when no indices are given. With indices, size becomes their capacity,
		// so 36 indices draw 36 elements whatever count says.
		if (indices == null) {
			this.size = count;
			this.indexed = false;
		} else {
			this.indexed = true;
			indices.position(0);
			this.size = indices.capacity();
		}
		// The vertex array is generated and bound first, so the buffer binding, attribute pointers
		// and index binding below are recorded into it.
		if (useVertexArrays) {
			this.vertexArray = RenderOps.genVertexArrays();
			canBind(key);
		}
		// Creating the buffer leaves it bound to GL_ARRAY_BUFFER, which the attribute pointers
		// below read from; its id goes first into handles.
		this.handles.add(Integer.valueOf(this.handle = loadBytes(vertices, key)));
		int offset = 0;
		// Same offset walk as bind; with vertex arrays this is the only time the pointers are set.
		for (int index = 0; index < this.attributes.count(key); index++) {
			VertexAttribute attribute = this.attributes.get(index, key);
			RenderOps.enableVertexAttribArray(index);
			RenderOps.vertexAttribPointer(index, attribute.components(key), attribute.type(key), attribute.normalized(key), this.attributes.stride(key), offset);
			offset += attribute.size(key);
		}
		// Added after the vertex buffer, so it lands at index 1. With a vertex array bound, this
		// element binding becomes part of that array.
		if (this.indexed)
			this.handles.add(Integer.valueOf(loadIndices(indices, key)));
		if (useVertexArrays) {
			// Unbinding the vertex array keeps the recorded state for later draws.
			unbindBuffer(key);
			return;
		}
		// Without vertex arrays nothing is kept, so the slots are disabled and both targets
		// unbound; bind redoes the setup at draw time.
		for (int index = 0; index < this.attributes.count(key); index++)
			RenderOps.disableVertexAttribArray(index);
		RenderOps.bindBuffer(GL15.GL_ARRAY_BUFFER, 0);
		if (this.indexed)
			RenderOps.bindBuffer(GL15.GL_ELEMENT_ARRAY_BUFFER, 0);
	}

	/**
	 * Resetting vertexArray to 0 and clearing handles makes bind fail, so draw does nothing
	 * afterwards. Clearing handles also means a second call deletes no buffers.
	 */
	private void deleteBuffers(int key) {
		// Also checks useVertexArrays, because upload only generates a vertex array on that path.
		if (this.vertexArray != 0 && useVertexArrays) {
			RenderOps.deleteVertexArrays(this.vertexArray);
			this.vertexArray = 0;
		}
		for (Iterator iterator = this.handles.iterator(); iterator.hasNext();)
			RenderOps.deleteBuffers(((Integer) iterator.next()).intValue());
		this.handles.clear();
	}

	/**
	 * Leaves the new buffer bound to GL_ARRAY_BUFFER.
	 */
	private static int createFloatBuffer(FloatBuffer buffer, int key) {
		int id = RenderOps.genBuffers();
		RenderOps.bindBuffer(GL15.GL_ARRAY_BUFFER, id);
		RenderOps.bufferDataFloat(GL15.GL_ARRAY_BUFFER, buffer, GL15.GL_STATIC_DRAW);
		return id;
	}

	/**
	 * upload depends on the GL_ARRAY_BUFFER binding this leaves in place when it sets the
	 * attribute pointers that follow.
	 */
	private static int createByteBuffer(ByteBuffer buffer, int key) {
		int id = RenderOps.genBuffers();
		RenderOps.bindBuffer(GL15.GL_ARRAY_BUFFER, id);
		RenderOps.bufferDataByte(GL15.GL_ARRAY_BUFFER, buffer, GL15.GL_STATIC_DRAW);
		return id;
	}

	/**
	 * Binding to GL_ELEMENT_ARRAY_BUFFER while a vertex array is bound stores this index buffer in
	 * that array's state.
	 */
	private static int createIndexBuffer(IntBuffer buffer, int key) {
		int id = RenderOps.genBuffers();
		RenderOps.bindBuffer(GL15.GL_ELEMENT_ARRAY_BUFFER, id);
		RenderOps.bufferDataInt(GL15.GL_ELEMENT_ARRAY_BUFFER, buffer, GL15.GL_STATIC_DRAW);
		return id;
	}

	private void configure(ByteBuffer vertices, int count, int key) {
		// Passing no indices makes the buffer non-indexed, and count becomes the number of
		// vertices to draw.
		setData(vertices, null, count, key);
	}

	private void uploadIndexed(ByteBuffer vertices, IntBuffer indices, int key) {
		// Fails before any GL call when indices are missing. The capacity passed on as count is
		// not read by upload, which takes size from the same capacity.
		if (indices == null)
			throw new NullPointerException((String) StringTable.decode(new byte[] {-39, -20, 118, 59, -99, 78, -89, 83, 41, 20,
					10, 5, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 20));
		setData(vertices, indices, indices.capacity(), key);
	}

	/**
	 * Creates no buffer: it rewrites the one stored in handle, binding it and uploading with
	 * targets and usage that the matching switch case computes from key, then makes one more
	 * binding.
	 */
	private void uploadData(ByteBuffer buffer, int count, int key) {
		int bindTarget;
		int dataTarget;
		int usage;
		int resetTarget;
		int resetHandle;
		// the GL targets and usage are derived from the key
		switch (key) {
			case -279555401:
				while (true) {
					if (0 == 0) {
						bindTarget = 0x3dbe8a7d ^ 0xdc05e662 ^ key ^ 0xeedb63a;
						dataTarget = 0x9fc1d397 ^ ~-1402374696 + 1 ^ key ^ 0x2301839a;
						usage = 0x4ffafc1c ^ 0x2c8f76d8 ^ ~-810389029 + 1 ^ key ^ 0xbc6edeb2;
						resetTarget = 0x85015ac2 ^ ~-1799993293 + 1 ^ key ^ 0x11e372a;
						resetHandle = 0x3f07d875 ^ key ^ 0xd0518ac2;
						break;
					}
				}
				break;
			case -191102511:
				bindTarget = 0x571bbf8f ^ ~468872887 + 1 ^ ~-1594930608 + 1 ^ key ^ 0x189a1235;
				dataTarget = 0x705ea692 ^ ~1127780644 + 1 ^ key ^ 0x3805410d;
				usage = 0xb7c316f8 ^ 0x91e4eb36 ^ ~-415433233 + 1 ^ key ^ 0xca7876ea;
				resetTarget = 0xc85b3e7b ^ ~1515895221 + 1 ^ 0xda7ba07f ^ key ^ 0x4319510c;
				resetHandle = 0xfe0a566d ^ key ^ 0xa9657bc;
				break;
			case -140664242:
				bindTarget = 0xc14abe5 ^ key ^ 0xfb898139;
				dataTarget = 0x6ce4faba ^ ~213431149 + 1 ^ key ^ 0x683e9cf5;
				usage = 0xe6616622 ^ 0x6b61d408 ^ 0x76c21e39 ^ 0x7071d14a ^ key ^ 0x7c2e57f3;
				resetTarget = 0x1d82540 ^ 0xe855ae79 ^ key ^ 0x1e10a1e5;
				resetHandle = 0xcb14726f ^ ~473753128 + 1 ^ 0xba8ee948 ^ key ^ 0x65c420b1;
				break;
			case -132850383:
				bindTarget = 0x1e198bf4 ^ 0x184436fb ^ key ^ 0xfe49e8ac;
				dataTarget = 0x47db9e40 ^ ~161878256 + 1 ^ ~1864933442 + 1 ^ key ^ 0xd9417b4d;
				usage = 0xa7ca60ab ^ 0x82b45946 ^ key ^ 0xdd6a6c38;
				resetTarget = 0xdd555599 ^ 0xcb512e3d ^ 0xe3cc0064 ^ key ^ 0xddc2e63;
				resetHandle = 0x8942f8b3 ^ ~288705445 + 1 ^ key ^ 0x9f9c91d9;
				break;
			case -61837429:
				bindTarget = 0xb1bef7d2 ^ ~-1839647036 + 1 ^ 0x81379f5e ^ ~-311262603 + 1 ^ key ^ 0xb3f23b22;
				dataTarget = 0xdaf7af55 ^ ~-317359401 + 1 ^ key ^ 0x344dcd65;
				usage = 0x18c921bb ^ 0xc4dc58a4 ^ key ^ 0x20459e70;
				resetTarget = 0x17b3be11 ^ 0x1064077a ^ key ^ 0xfb875e72;
				resetHandle = 0x9510756c ^ 0xf3d33be4 ^ 0xacd08126 ^ 0xbeb5af48 ^ key ^ 0x88f60f6d;
				break;
			case 295757255:
				bindTarget = 0x69afc843 ^ 0x637b7b2b ^ key ^ 0x1b74de3d;
				dataTarget = 0x2b622c73 ^ 0xc031421d ^ key ^ 0xfaf3033b;
				usage = 0x40a9656a ^ 0x32a079ec ^ ~1613788541 + 1 ^ 0x32568cac ^ key ^ 0xce30778a;
				resetTarget = 0x165f4512 ^ ~1050243098 + 1 ^ key ^ 0xc699a7a1;
				resetHandle = 0x48ee8e38 ^ ~-1663919639 + 1 ^ ~1623160830 + 1 ^ key ^ 0xa52385ea;
				break;
			case 433764902:
				bindTarget = 0x2b2993b6 ^ ~1019083044 + 1 ^ key ^ 0xf1b1a7de;
				dataTarget = 0xc0d25a1d ^ ~733081661 + 1 ^ ~1569586654 + 1 ^ key ^ 0xaf346548;
				usage = 0x8eb5d0bf ^ ~-1071081267 + 1 ^ ~677749051 + 1 ^ key ^ 0x7f22db8b;
				resetTarget = 0xc1bb2676 ^ ~2087029601 + 1 ^ key ^ 0x5bfb605d;
				resetHandle = 0xfc1e3657 ^ key ^ 0xe5c48c71;
				break;
			case 582099332:
				bindTarget = 0x4ba0bda9 ^ 0xbe4d143c ^ ~-1325450233 + 1 ^ key ^ 0x985fc37a;
				dataTarget = 0x7fd5ec56 ^ key ^ 0x5d674540;
				usage = 0xb5a399d9 ^ ~1463886922 + 1 ^ key ^ 0x3fafeb0f;
				resetTarget = 0x8cb171a7 ^ key ^ 0xae03d8b1;
				resetHandle = 0xe601748f ^ 0x1b039524 ^ ~-214735618 + 1 ^ key ^ 0xd37c5b2d;
				break;
			case 642735282:
				bindTarget = 0xcbecb60f ^ key ^ 0xeda3622f;
				dataTarget = 0xf1e166df ^ ~-1938569393 + 1 ^ 0xa9d152ed ^ ~698476739 + 1 ^ key ^ 0xdbadcf9e;
				usage = 0xcdb817d1 ^ key ^ 0xebf7c387;
				resetTarget = 0xba09027a ^ key ^ 0x9c46d65a;
				resetHandle = 0xd0bed7e0 ^ 0x7c77660b ^ key ^ 0x8a86ed59;
				break;
			case 685410697:
				bindTarget = 0x7b3d043d ^ ~-1047767010 + 1 ^ 0x613b07de ^ key ^ 0xcafa51a;
				dataTarget = 0xed8f4240 ^ ~273453625 + 1 ^ key ^ 0x2ae62e9c;
				usage = 0xf15314ab ^ 0x236f50d0 ^ key ^ 0xfae64516;
				resetTarget = 0x62394bd ^ key ^ 0x2ef995a6;
				resetHandle = 0x246bb2c3 ^ ~1841165577 + 1 ^ key ^ 0x9ef331bd;
				break;
			case 824158668:
				bindTarget = 0xca9de196 ^ 0x67245893 ^ key ^ 0x9ca6985b;
				dataTarget = 0x1800a7f9 ^ ~686060147 + 1 ^ key ^ 0xfe040b2a;
				usage = 0xee9d7873 ^ 0x3d39747f ^ 0xf91808bf ^ key ^ 0x1ba3259b;
				resetTarget = 0x880c67b3 ^ ~-1657142074 + 1 ^ key ^ 0xdbd6bdd7;
				resetHandle = 0x4adf1430 ^ key ^ 0x7bc0bdfc;
				break;
			default:
				bindTarget = 0x182b6499 ^ 0x5a45c624 ^ 0x52d7e4c8 ^ key ^ 0xc438644f;
				dataTarget = 0xc3dca5b ^ 0x257258b2 ^ key ^ 0xfdceb0d3;
				usage = 0x30cbfb13 ^ key ^ 0xe44ad95f;
				resetTarget = 0x9d735a13 ^ key ^ 0x49f27829;
				resetHandle = 0xfaf99401 ^ key ^ 0x2e783ea9;
				break;
		}
		// size takes count whether or not the buffer is indexed, so the next draw uses count as
		// its vertex or index count; the indexed flag stays as upload left it.
		this.size = count;
		RenderOps.bindBuffer(bindTarget, this.handle);
		RenderOps.bufferDataByte(dataTarget, buffer, usage);
		RenderOps.bindBuffer(resetTarget, resetHandle);
	}

	/**
	 * Both the indexed and the non-indexed draw parameters are computed before the flag is
	 * checked; only one set is used.
	 */
	private void drawBuffer(int key) {
		int elementsMode;
		int indexType;
		long indexOffset;
		int arraysMode;
		int firstVertex;
		// the draw parameters are derived from the key
		switch (key) {
			case -279555401:
				while (true) {
					if (0 == 0) {
						elementsMode = 0xad2b3ba8 ^ key ^ 0x427d6918;
						indexType = 0x49fd2984 ^ key ^ 0xa6ab6f36;
						indexOffset = 0xa704cc2bc1468226L ^ ~1181593903140935888L + 1L ^ key ^ 0xb761114ed094b7a1L;
						arraysMode = 0xa3dee4c3 ^ ~-1765362131 + 1 ^ ~-1367896105 + 1 ^ 0xa5f32fb0 ^ key ^ 0xd1caa039;
						firstVertex = 0x6694c534 ^ key ^ 0x89c29783;
						break;
					}
				}
				break;
			case -191102511:
				elementsMode = 0x49fe6147 ^ 0xc65b9dd4 ^ 0x167ca944 ^ key ^ 0x6d455401;
				indexType = 0x4d948a4a ^ ~-1848426836 + 1 ^ 0xed413848 ^ key ^ 0x3a656682;
				indexOffset = 0xe14f9eee542d0f68L ^ ~-8856658963841026824L + 1L ^ key ^ 0x64594d768c3705b1L;
				arraysMode = 0x64da4f45 ^ 0xd7e42146 ^ 0xd16ddf ^ key ^ 0x4773020a;
				firstVertex = 0xf86cbd0e ^ 0xba2932df ^ 0x7bcddede ^ key ^ 0xcd1450de;
				break;
			case -140664242:
				elementsMode = 0x15563eae ^ 0x6e556941 ^ key ^ 0x8c9ef5a6;
				indexType = 0xdaa4e169 ^ ~1298844542 + 1 ^ 0x3fe4286 ^ 0x702952cb ^ key ^ 0xec7b73ed;
				indexOffset = 0x599c31b1b0e98b01L ^ ~5471986130566984095L + 1L ^ 0x97ca409eefc0d2fbL ^ key ^ 0x85a6174b8f0435d5L;
				arraysMode = 0x88fb07c1 ^ ~1402640551 + 1 ^ 0xd286217e ^ key ^ 0x185e3af;
				firstVertex = 0xfd0052b9 ^ key ^ 0xa9df0f7;
				break;
			case -132850383:
				elementsMode = 0x381216e3 ^ 0xd00ff840 ^ 0x706036b7 ^ key ^ 0x60690522;
				indexType = 0xc42db2d9 ^ ~-1475795519 + 1 ^ key ^ 0x6bcfa1d2;
				indexOffset = 0x5523c833095861e0L ^ key ^ 0xaadc37ccf14cbcd1L;
				arraysMode = 0x3c71390b ^ ~-691877926 + 1 ^ key ^ 0xed58dc1b;
				firstVertex = 0xe07bc0de ^ ~1596418031 + 1 ^ key ^ 0xb8b785fe;
				break;
			case -61837429:
				elementsMode = 0x4b1e66ce ^ 0x371b6dd9 ^ key ^ 0x8055649b;
				indexType = 0xb914b911 ^ key ^ 0x4544c29f;
				indexOffset = 0x1826af065357ffc0L ^ 0xcf731c9e7768ff65L ^ key ^ 0x28aa4c67d86f6f2eL;
				arraysMode = 0x8ab7a201 ^ 0xc1e4cba5 ^ key ^ 0xb7030628;
				firstVertex = 0xbb75f5f5 ^ 0x4263c933 ^ ~1848084935 + 1 ^ key ^ 0x949e2574;
				break;
			case 295757255:
				elementsMode = 0xa8d960f1 ^ key ^ 0xb9798531;
				indexType = 0x50f547ba ^ ~-42723977 + 1 ^ ~747013518 + 1 ^ key ^ 0x90a72683;
				indexOffset = 0x2d22532887bc9c00L ^ 0x54eb0b607ccf569bL ^ key ^ 0x79c95848ead32f5cL;
				arraysMode = 0x1d85c215 ^ ~1144318038 + 1 ^ 0x19644393 ^ key ^ 0xae8a73ec;
				firstVertex = 0xf7b60e52 ^ 0x44cfc6e6 ^ ~-1804064370 + 1 ^ key ^ 0xc95efb01;
				break;
			case 433764902:
				elementsMode = 0x69833f9d ^ ~2118761624 + 1 ^ key ^ 0xf1efc6d4;
				indexType = 0xad6cbd75 ^ ~794132320 + 1 ^ key ^ 0x641c93f6;
				indexOffset = 0xcbeb0a1f3f3f0d96L ^ ~5295312271504356120L + 1L ^ key ^ 0x7d684f945cd2fb58L;
				arraysMode = 0x7bf034aa ^ ~1586981649 + 1 ^ ~91869654 + 1 ^ key ^ 0x39c4344e;
				firstVertex = 0x9a98b399 ^ ~1314885283 + 1 ^ 0x2ece2d4c ^ key ^ 0x1c2c55ae;
				break;
			case 582099332:
				elementsMode = 0x2f9f6310 ^ key ^ 0xd2d4293;
				indexType = 0x9b2bb93e ^ ~-1820988135 + 1 ^ ~917465441 + 1 ^ key ^ 0x1c4308c7;
				indexOffset = 0xc0f52862b552229aL ^ 0x5c5a36ad106a0ff1L ^ key ^ 0x9caf1ecf878a0cefL;
				arraysMode = 0x7bd11b2e ^ key ^ 0x59633aad;
				firstVertex = 0x681a6daf ^ key ^ 0x4aa84c2b;
				break;
			case 642735282:
				elementsMode = 0x91e61598 ^ ~-1557490749 + 1 ^ key ^ 0xeb7c2510;
				indexType = 0x1a6892b0 ^ key ^ 0x3c27da07;
				indexOffset = 0x25fee8a7f4b3938cL ^ ~4837870939003210701L + 1L ^ 0xc636cd1bf69cee45L
						^ ~-8683713298533618752L + 1L ^ key ^ 0x2796f483e5898108L;
				arraysMode = 0x526537a6 ^ 0x9ae521dd ^ 0x9f6ffa98 ^ key ^ 0x71a0b056;
				firstVertex = 0x6a9b134e ^ ~1394282318 + 1 ^ 0x38b4af9b ^ key ^ 0xd88410d5;
				break;
			case 685410697:
				elementsMode = 0x6193b443 ^ key ^ 0x49493dcd;
				indexType = 0x756ce1e8 ^ ~-2029926396 + 1 ^ key ^ 0x25484b98;
				indexOffset = 0xf4e0da87781bfb4eL ^ 0x9f9d05ce8707015aL ^ key ^ 0x6b7ddf49d7c6739dL;
				arraysMode = 0xfad78f02 ^ 0x82b97458 ^ ~-613370993 + 1 ^ key ^ 0x743b3ea5;
				firstVertex = 0xdcb621fe ^ ~1600595039 + 1 ^ ~-56039907 + 1 ^ key ^ 0x57a36a35;
				break;
			case 824158668:
				elementsMode = 0xc0a8b017 ^ ~269839197 + 1 ^ ~1462261804 + 1 ^ 0xf8bb57b9 ^ key ^ 0x4e317d12;
				indexType = 0x5f6d455b ^ ~56007449 + 1 ^ key ^ 0x92db9c75;
				indexOffset = 0x2ba31d617ff978a7L ^ ~-7067306594304673865L + 1L ^ 0xf784e93dea360b8bL ^ key ^ 0xbe33e9bbe49e92a9L;
				arraysMode = 0xf9758aa3 ^ 0xb45e33d4 ^ key ^ 0x7c3410bc;
				firstVertex = 0x9331b826 ^ ~1018171236 + 1 ^ key ^ 0x6161e176;
				break;
			default:
				elementsMode = 0x39ef29f4 ^ ~-344265658 + 1 ^ 0xe1934dcf ^ ~-1553420426 + 1 ^ key ^ 0x44ef8da4;
				indexType = 0xa6adc700 ^ ~-1135432143 + 1 ^ 0x1ff3dcc0 ^ key ^ 0x2e72f4a2;
				indexOffset = 0xc1b272b227492af5L ^ 0x3734ad6c94c5651fL ^ key ^ 0x9792021670de542L;
				arraysMode = 0xda3d2161 ^ ~1415755054 + 1 ^ key ^ 0xa521c11c;
				firstVertex = 0xac44d198 ^ key ^ 0x78c57b30;
				break;
		}
		// Nothing is drawn and nothing is unbound when bind fails.
		if (canBind(key)) {
			// Both calls take getCapacity as the count: indices for drawElements, vertices for
			// drawArrays.
			if (this.indexed)
				RenderOps.drawElements(elementsMode, getCapacity(key), indexType, indexOffset);
			else
				RenderOps.drawArrays(arraysMode, firstVertex, getCapacity(key));
			// Unbinding after each draw leaves no vertex array, buffers or enabled slots behind
			// for the next user.
			unbindBuffer(key);
		}
	}

	/**
	 * Returns bind's result; when true the buffers are bound, and a matching unbindBuffer call
	 * must follow.
	 */
	public boolean canBind(int key) {
		return bind(key);
	}

	public void unbindBuffer(int key) {
		unbind(key);
	}

	/**
	 * Enables slots 0 through count-1 only; it sets no pointers.
	 */
	public void enableAttributes(int key) {
		enableAll(key);
	}

	/**
	 * Disables the attribute slots; buffer bindings stay as they are.
	 */
	public void clear(int key) {
		disableAll(key);
	}

	/**
	 * Draws with the size and indexed flag that the last setData or bufferData call left.
	 */
	public void draw(int key) {
		drawBuffer(key);
	}

	public void delete(int key) {
		// After this, a new setData call can fill the instance again, because handles starts empty
		// and a fresh vertex array is generated.
		deleteBuffers(key);
	}

	/**
	 * Non-indexed upload of count vertices.
	 */
	public void storeData(ByteBuffer buf, int count, int key) {
		configure(buf, count, key);
	}

	/**
	 * Replaces the contents of the existing vertex buffer, so setData must have run first.
	 */
	public void bufferData(ByteBuffer buf, int count, int key) {
		uploadData(buf, count, key);
	}

	/**
	 * Ids from direct calls are not stored in any instance's handles, so delete never frees them;
	 * the caller owns them.
	 */
	public static int loadIndices(IntBuffer idxBuf, int key) {
		return createIndexBuffer(idxBuf, key);
	}

	/**
	 * Float counterpart of loadBytes, leaving the new buffer bound to GL_ARRAY_BUFFER.
	 */
	public static int loadFloats(FloatBuffer vboBuf, int key) {
		return createFloatBuffer(vboBuf, key);
	}

	public static int loadBytes(ByteBuffer v4bVBO, int key) {
		return createByteBuffer(v4bVBO, key);
	}

	/**
	 * count is read only when indices is null.
	 */
	public void setData(ByteBuffer vertices, IntBuffer indices, int count, int key) {
		upload(vertices, indices, count, key);
	}

	/**
	 * Indexed variant: indices must not be null, and its capacity becomes the draw count.
	 */
	public void setData(ByteBuffer vertices, IntBuffer indices, int key) {
		uploadIndexed(vertices, indices, key);
	}

	public int getOffset(int key) {
		// Delegates to the attribute layout's offset for this key.
		return offsetOf(key);
	}

	public int getCapacity(int key) {
		return capacityOf(key);
	}
}
