package com.jaltafen.amgoc.screens;

import a.a.d;
import a.a.g;
import a.a.j;
import a.a.k;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.aa;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.math.Rectangle;
import com.jaltafen.amgoc.core.Theme;

import java.util.ArrayList;

/** Class used to manage the animated backdrop */
public final class BackdropRenderer implements g<BackdropRenderer> {
	/**
	 * The constructor overwrites this with 0.15, which is the value render uses for the snapshot.
	 */
	private float backdropAlpha = 0.5f; // the board overlay alpha
	public int spreadMode=0; // 0 for unified expansion, 1 for min expansion, 2 for max expansion
	/**
	 * Each side of a pending highlight grows by padding*alpha, truncated to int. Panels set this
	 * to Theme.padding.
	 */
	public int padding=0;
	private ai snapshot; // flipped framebuffer region drawn over the screen
	private Texture sourceTexture = null;
	ArrayList<Rectangle> highlights; // currently-highlighted element bounds
	ArrayList<Rectangle> pendingHighlights; // highlights whose area grows with the animated alpha
	private float alpha = 0f;
	
	private p shapeRenderer = new p();
	boolean dirty;
	
	private int width;
	private int height;
	private m pixmap;
	private aa batch;
	private com.badlogic.gdx.graphics.glutils.d frameBuffer;
	private k tweens;
	private long lastTimeMillis;
    
	public BackdropRenderer(){
		highlights = new ArrayList<Rectangle>();
		pendingHighlights = new ArrayList<Rectangle>();
		
		backdropAlpha = 0.15f;
        
        // The offscreen size is Theme.shortSide by Theme.longSide, the same size render stretches
        // the snapshot to.
        width = Theme.shortSide;
        height = Theme.longSide;
		pixmap = new m();
		pixmap.a(width, height);
		batch = new aa();
		batch.a(pixmap.f);
		frameBuffer = new com.badlogic.gdx.graphics.glutils.d( com.badlogic.gdx.graphics.q.RGBA8888, width, height );
		
		tweens = new k();
        lastTimeMillis = System.currentTimeMillis();
        
        // Tween type 1 must match the branches in a(int, float[]) and b(int, float[]), which read
        // and write alpha.
        d tween = d.a(this, 1, 1000.0f).c(1.0f);
        tween.m_3 = j.s;
        tween.a(-1).a(tweens);
	}
	
	/** Draws a rounded rectangle using a shape renderer */
	private static void drawRoundedRect(p shapeRenderer, int x, int y, int width, int height, int cornerSize){
		// Two overlapping spans, one inset horizontally and one vertically by cornerSize. Corners
		// use radius cornerSize+2, so 8 gives 10. Width and height need at least 2*cornerSize to
		// keep the spans non-negative.
		shapeRenderer.b(x+cornerSize,y,width-cornerSize*2,height);
		shapeRenderer.b(x,y+cornerSize,width,height-cornerSize*2);
		int arcRadius = cornerSize + 2;
		// Each corner centre sits arcRadius in from both edges. The corner at x+width, y+height
		// gets 0, and each following corner adds 90.
		shapeRenderer.c(x + width - arcRadius, y + height - arcRadius, arcRadius, 0f);
		shapeRenderer.c(x + arcRadius, y + height - arcRadius, arcRadius, 90f);
		shapeRenderer.c(x + arcRadius, y + arcRadius, arcRadius, 180f);
		shapeRenderer.c(x + width - arcRadius, y + arcRadius, arcRadius, 270f);
	}
	
	@Override
	public int a(int tweenType, float[] values){
		// Only tween type 1 is supported. It exposes alpha as one value and returns that count.
		if(1 == tweenType){
			values[0] = alpha;
			return 1;
		}
		return 0;
	}
	
	/** Reset the backdrop for repeated tutorial use */
	public void reset(){
		tweens.a(); // stop the highlight region animation
		frameBuffer.b();
		// Both lists are emptied and dirty is set, so the next render rebuilds the snapshot.
		highlights.clear();
		pendingHighlights.clear();
		dirty = true;
	}
	
	/** Render the current backdrop state, redrawing the framebuffer snapshot when needed */
	public void render(a_2 prevBatch){
		long currentTimeMillis = System.currentTimeMillis();
		// Elapsed milliseconds since the previous render, fed to tweens. The first frame counts
		// from construction.
		float delta = currentTimeMillis - lastTimeMillis;
		lastTimeMillis = currentTimeMillis;
		tweens.a(delta);
		
		// Rebuilds on every frame while pending highlights exist, since their size follows alpha.
		// It also rebuilds before the first snapshot exists.
		if(dirty || pendingHighlights.size()>0 || snapshot == null){
			prevBatch.c();
			frameBuffer.c();
			
			Gdx.gl.glClearColor(0, 0, 0, 1);
			// Each rebuild starts from opaque black.
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
			batch.a();
			batch.a(GL20.GL_ZERO, GL20.GL_SRC_ALPHA);
			
			shapeRenderer.a(com.badlogic.gdx.graphics.glutils.q.Filled);
			shapeRenderer.a(0.5f, 0.5f, 0.5f, 0f);
			// Rounded rectangle parameters
	        int cornerSize = Theme.cellSize / 10;
	        
	        // already-highlighted elements
	        for (Rectangle rect : highlights){
	        	drawRoundedRect(shapeRenderer,(int)rect.x,(int)rect.y,(int)rect.width,(int)rect.height,cornerSize);
	        }
	        // pending highlights, expanded by the animated padding
	        for(Rectangle rect : pendingHighlights){
	        	// Both offsets come from the same padding*alpha, so padding 20 and alpha 0.5 give
	        	// 10. The rectangle then grows 20 wide and 20 tall, staying centred.
	        	int sourceXoffset = (int)(padding*alpha),sourceYoffset = (int)(padding*alpha);
	        	if(2 == spreadMode){ // selects the greater of the X or Y offsets and uses it to amplify both
	        		sourceXoffset = Math.max(sourceXoffset, sourceYoffset);
	        		sourceYoffset = sourceXoffset;
	        	}
	        	else if(1 == spreadMode){ // selects the lesser of the X or Y offsets and uses it to amplify both
	        		sourceXoffset = Math.min(sourceXoffset, sourceYoffset);
	        		sourceYoffset = sourceXoffset;
	        	}
	        	drawRoundedRect(shapeRenderer,(int)rect.x-sourceXoffset,(int)rect.y-sourceYoffset,(int)rect.width+2*sourceXoffset,(int)rect.height+2*sourceYoffset,cornerSize);
	        }
	
	        shapeRenderer.a();
	        batch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	        batch.c();
	        
	        // restore the default framebuffer and viewport
	        int screenWidth = Gdx.graphics.getWidth();
            int screenHeight = Gdx.graphics.getHeight();
			Gdx.gl20.glBindFramebuffer(GL20.GL_FRAMEBUFFER,com.badlogic.gdx.graphics.glutils.e.b);
			Gdx.gl20.glViewport(0, 0, screenWidth, screenHeight);
		
			// get the texture region from the frameBuffer to create a snapshot from
			sourceTexture = frameBuffer.d();ai snapshot = new ai(sourceTexture);
		
			// flip the frameBuffer texture upside down
			snapshot.a(false,true);
		
			// store the snapshot and clear the update flag
			this.snapshot = snapshot;
			dirty = false;
			prevBatch.a();
		}
        
		// draw the snapshot region over the screen
		prevBatch.a(1f, 1f, 1f, backdropAlpha);
		// Drawn one unit past every edge, e.g. shortSide 480 gives width 482 starting at x = -1.
		prevBatch.a(snapshot,-1f,-1f, Theme.shortSide+2, Theme.longSide+2);
		prevBatch.a(1f, 1f, 1f, 1f);
	}
	
	/** Adds a highlighted region for the backdrop framebuffer to process
	 * @param highlight - the bounding rectangle of the region */
	public void addHighlight(Rectangle highlight){
		// Pending highlights grow with alpha. MenuPanel.addHighlight adds to highlights instead,
		// which are drawn at fixed size.
		pendingHighlights.add(highlight);
		dirty = true;
	}
	
	/** Clears all highlights and forces the snapshot to be redrawn */
	public void clearHighlights() {
		// Unlike reset, this touches neither tweens nor frameBuffer.
		highlights.clear();
		pendingHighlights.clear();
		dirty = true;
	}
	
	@Override
	public void b(int tweenType, float[] newValues){
		if(1 == tweenType){
			// dirty becomes true only when the new alpha differs from the current one.
			dirty = (alpha == newValues[0]) ? false: true;
			alpha = newValues[0];
		}
	}
}
