/*
 * Runs a side-scrolling bird game on libGDX with Box2D physics. a() loads textures, sounds and
 * buttons and builds the physics world: a bird body, a ground edge, a ground strip, a perch and
 * wood obstacles that come in pairs. c() runs one frame: it may rebuild the run, steps the world,
 * moves the camera, spawns and scores wood pairs, extends the ground and draws the layers for the
 * current state. setState moves between MENU, GAME, GAME_OVER and EXIT. It first runs cleanup for
 * the state being left and then setup for the state being entered. Package-private fields such as
 * score, started, cameraFollow and resetPending are visible to the helper objects, each of which
 * receives this instance; a() must run before c(), d() or setState.
 */
package com.aldevo.pipibird2;

import util.timing.FrameClock;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Timer;

/**
 * Keeps all game state in instance fields, so helper objects built with this can read and change
 * score, flags, bodies and layers directly.
 */
public final class PipiBirdGame implements ApplicationListener {
	
	// ########## ########## GAME CONFIGURATION CONSTANTS ########## ##########
	private float aspectRatio;
	private final float minHeight = -10.00f;
	/**
	 * Used as the camera's first size argument and to place buttons at its quarter points: 10/4 =
	 * 2.5 for left buttons and 10/4*3 = 7.5 for right buttons.
	 */
	private final float maxHeight = 10.00f;
	private final float initialSpaceY = 2.5f;
	/**
	 * Starting value for space, the opening between the two bodies of a wood pair; setState
	 * restores space and baseSpace to it.
	 */
	private final float initialSpaceYMax = 4.5f;
	private final float distanceStep = 0.10f;
	private final float spaceStep = 0.50f;
	/**
	 * Equal to 1, so multiplying the start values by it in a() leaves them unchanged.
	 */
	private final float unitScale = 1 / 1.00f;
	private final float cameraZoomLimit = 175f;
	private final float pipeWidth = 5.0f;
	/**
	 * Starting value for distance and baseDistance, the horizontal gap used between wood pairs;
	 * setState resets both to it.
	 */
	private final float startDistance = 10.0f;
	private final float minLivesLimit = 1;
	private final float minDistanceLimit = 10;

	/**
	 * Evaluates to 13 and is the upper bound passed to MathUtils.b for every height offset after
	 * the first in spawnPipe.
	 */
	private final float spawnRate = 10+3;
	private final float startLives = 3+1;
	private final boolean debugOverlay = false;
	
	// ########## ########## BOX2D VARIABLES ########## ##########
	World world = null;
	private Box2DDebugRenderer debugRenderer = null;
	private ShapeLoader birdBodyLoader = null;
	/**
	 * Ticked once in c(), just before the world step.
	 */
	private FrameClock frameClock = new FrameClock();
	
	Animation birdAnimation;
	Texture birdSheet;
	TextureRegion[] birdFrames;
	TextureRegion currentFrame;
	/**
	 * Advanced only while birdIdle is true and set back to 0 by resetFlight, so the idle animation
	 * restarts from its first frame.
	 */
	float stateTime;
	
	private Sprite birdSprite = null;
	Body birdBody = null;
	/**
	 * Shape origin returned by the body loader; c() applies it as the sprite's origin on every
	 * frame.
	 */
	private Vector2 birdOffset = null;
	final Vector2 tempVector = new Vector2();	
	/**
	 * Stays null until the first call to c(), which enters MENU.
	 */
	GameState gameState = null;
	
	
	// ########## ########## UI VARIABLES ########## ##########
	OrthographicCamera camera = null;
	private SpriteBatch batch = null;
	private Stage stage = null;
	
	private Texture buttonPlayTexture = null;
	private TextureRegion buttonPlayRegion = null;
	private Sprite buttonPlaySprite = null;
	private SpriteActor playButton = null;
	
	private Texture buttonScoreTexture = null;
	private TextureRegion buttonScoreRegion = null;
	private Sprite buttonScoreSprite = null;
	SpriteActor scoreButton = null;
	private Texture plusButtonTexture;
	private TextureRegion plusButtonRegion;
	private Sprite plusButtonSprite;
	SpriteActor plusButton;
	
	private Texture buttonYesTexture = null;
	private TextureRegion buttonYesRegion = null;
	private Sprite buttonYesSprite = null;
	private SpriteActor yesButton = null;
	
	private Texture buttonNoTexture = null;
	private TextureRegion buttonNoRegion = null;
	private Sprite buttonNoSprite = null;
	private SpriteActor noButton = null;

	
	private Texture trophyTexture = null;
	private TextureRegion trophyRegion = null;
	private Sprite trophySprite = null;
	SpriteActor trophyButton = null;
	
	Timer sharedTimer;
	/**
	 * Runs a CullTask on a five-second repeat, starting in a().
	 */
	private Timer intervalTimer;
	
	private SpriteHolder trampolineLayer = null;
	private SpriteHolder exitLayer = null;
	private SpriteHolder backgroundLayer = null;
	private SpriteHolder logoLayer = null;
	private SpriteHolder scoreboardLayer = null;
	private SpriteHolder lifeIconLayer = null;
	private SpriteHolder starLayer = null;
	private SpriteHolder starDarkLayer = null;
	
	private InputMultiplexer inputMultiplexer = null;
	
	BodySpriteGroup groundPlatform = null;
	private BodySpriteGroup perchPlatform = null;
	BodySpriteGroup woodPlatform = null;
	Timer.Task pendingTask = null;
	/**
	 * Static edge body built in a(); setState calls a(true) on it when entering MENU and a(false)
	 * when leaving MENU.
	 */
	private Body groundEdgeBody;
	
	SoundPool flapSound = null;
	/**
	 * Both pools read from the same "data/bird" prefix and ".ogg" suffix; they differ only in the
	 * numeric ranges passed in.
	 */
	SoundPool chirpSound = null;
	
	// ########## ########## GAME DATA VARIABLES ########## ##########
	float spawnTimer = 0.00f;
	/**
	 * Raised by one for each scoring wood body that the bird passes in c(); reset to 0 when MENU
	 * is entered and when GAME_OVER is left.
	 */
	int score = 0;
	/**
	 * While false in GAME, and while cameraFollow is true, c() draws "Tap to fly".
	 */
	boolean started = false;
	boolean birdIdle = true;
	boolean cameraFollow = true;
	/**
	 * Stored count of earned lives, read in a() and raised in setState(GAME_OVER) up to 5 at most;
	 * lives is reset to it at the start of every run.
	 */
	int lifeLevel = 0;
	/**
	 * Replaced in a() by lifeLevel, so the initial 5 is never used; c() draws one icon for each
	 * life.
	 */
	int lives = 5;
	/**
	 * Sum of all run scores, loaded in a() and saved again on every GAME_OVER; achievement
	 * thresholds are checked against it.
	 */
	int totalPoints = 0;
	/**
	 * Number of lit stars, from 0 to 3, computed on entering GAME_OVER.
	 */
	int starLevel = 0;
	/**
	 * Set on entering GAME_OVER only when lifeLevel was raised during that transition.
	 */
	boolean lifeAwarded = false;
	/**
	 * Request to rebuild the run; c() handles it before the world step, on a frame when the world
	 * is not locked.
	 */
	boolean resetPending = false;
	
	// ########## ########## EXTERNAL REFERENCES ########## ##########
	StatisticsDb storage = null;
	FontLabel fontRenderer = null;
	
	private GameListener host = null;
	PlatformServices platformServices = null;
	
	
	//finished rendering?
	boolean frameReady = true;
		
	/**
	 * Stores the host and the platform services, then registers three callback objects with the
	 * services, each of which holds this game.
	 */
	public PipiBirdGame(GameListener gameListener, PlatformServices platformServices)
	{
		// set the reference to platform dependent features
		host = gameListener;
		this.platformServices = platformServices;
		// attach service callbacks for platform services
		this.platformServices.setListener(new LivesUpdater(this));
		this.platformServices.setScoreListener(new TotalPointsUpdater(this));
		this.platformServices.setSignInListener(new ReplayCallback(this));
	}
	
	/**
	 * Multiplies a fraction by camera.k; for example, 1/4 gives a quarter of camera.k. It needs
	 * the camera that a() creates, so it cannot be called before that point.
	 */
	private float toScreenY(float f)
	{
		return camera.k * f;
	}
	
	// ########## ########## GAME CONFIGURATION VARIABLES ########## ##########
	float baseDistance, baseSpace, distance, space;
	/**
	 * These are static, so every instance of the class shares them; d() fills them and e() reads
	 * them back.
	 */
	private static float pausedDistance;
	private static float pausedSpace;
	private static float pausedDistanceMin;
	private static float pausedSpaceMin;
	
	/**
	 * Returns minAllowed*10/unscaledNum; for example, (5, 2) gives 20/5 = 4. With unscaledNum 0,
	 * float division gives infinity, or NaN when minAllowed is also 0.
	 */
	public static float scaleBetween(float unscaledNum, float minAllowed) {
        return (minAllowed * 10) / unscaledNum;
    }
	
	/**
	 * Builds everything the frame method needs: storage values, the bird animation, the camera,
	 * the world and its bodies, the layers, the stage buttons, input routing, the sounds and the
	 * repeating timer. It finishes by calling host.onShow().
	 */
	@Override
	public final void a() {
		Gdx.app.a("PipiBird", "onCreate()");
		
		System.gc();
		
		storage = StatisticsDb.getInstance();
		
		// A record must exist before the lives and points are read from storage just below.
		if(!StatisticsDb.hasRecord())
			StatisticsDb.addRecord();
		
		lifeLevel = StatisticsDb.getLives();
		// The run starts with as many lives as have been earned so far.
		lives = lifeLevel;
		totalPoints = StatisticsDb.getBeated();
		
		// ############
		// setup configuration variables
		// ############
		float setScale = unitScale;
		// Since setScale is 1, distance and baseDistance start at 10, and space and baseSpace
		// start at 4.5.
		baseDistance = startDistance*setScale;
		baseSpace = initialSpaceYMax*setScale;
		distance = startDistance*setScale;
		space = initialSpaceYMax*setScale;

		fontRenderer = new FontLabel(this, "data/font.fnt");
		
		// setup initial width and height
		screenWidth = Gdx.b.e();
		screenHeight = Gdx.b.f();
		aspectRatio = screenHeight/screenWidth;
		
		birdSheet = new Texture(Gdx.e.b("data/PipiBird2.png"));
		birdSheet.b(TextureFilter.Linear, TextureFilter.Linear);
		
		int FRAME_COLS = 4;
		int FRAME_ROWS = 4;
		
		// Use the split utility method to create a 2D array of TextureRegions. This is 
		// possible because this sprite sheet contains frames of equal size and they are 
		// all aligned with the texture's edges.
		TextureRegion[][] tempBird = TextureRegion.a(birdSheet, 
				birdSheet.i() / FRAME_COLS, birdSheet.j() / FRAME_ROWS);

		// Place the first 12 regions into a 1D array in the correct order, starting from the top 
		// left, going across first. The Animation constructor requires a 1D array.
		birdFrames = new TextureRegion[12];
		// The 4 by 4 split yields 16 regions, and the loop keeps them row by row: row 0 fills
		// indexes 0–3, row 1 fills 4–7 and row 2 fills 8–11. The index < 12 check skips all of row
		// 3.
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				if(index < 12)
				{
					birdFrames[index++] = tempBird[i][j];
				}
			}
		}

		// Initialize the Animation with the array of frames
		birdAnimation = new Animation(birdFrames);

		// reset the elapsed animation time to 0
		stateTime = 0f;
		
		// setup orto camera position and viewport
		camera = new OrthographicCamera(maxHeight*setScale, maxHeight*setScale*aspectRatio);
		// Sets camera.a to x 0 and y half of camera.k before the first camera.a() call.
		camera.a.a(0.0f, camera.k/2f, 0f);
		camera.a();
		
		//setup sprite batch for drawing
		batch = new SpriteBatch();
		
		//setup box2d world
		world = new World(new Vector2(0.0f, -10), true);
		//optional box2d reference grid
		debugRenderer = new Box2DDebugRenderer();
		// create the timer for future task scheduling
		sharedTimer = new Timer();
		
		world.setContactListener(new ContactHandler(this));
		
		// load box2d body definition
		birdBodyLoader = new ShapeLoader(Gdx.e.b("data/PipiBird.body"));
		
		// ############
		// setup bird body
		// ############
		// create a default definition for the physical body and configure it
		BodyDef bodyDef = new BodyDef();
		bodyDef.a = BodyDef.BodyType.DynamicBody;
		// create a default definition for the shape and configure it
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.d = 1.f;
		fixtureDef.b = 1.f;
		fixtureDef.c = 0f;
		// create a physic body into the previously defined box2d world
		birdBody = world.createBody(bodyDef);
		// tell the shape loader to attach the shape named "Name" to the physical body
		// with the given fixture definition and a scale of 1.0
		final float frameWidth = birdFrames[0].n();
		final float frameHeight = birdFrames[0].o();
		// frameWidth*relativeWidth always comes to 1. A 128-pixel frame gives 128*(1/128) = 1, so
		// the body shape is attached at scale 1 whatever the pixel size of the sheet.
		final float relativeWidth = (1.f / frameWidth);
		birdBodyLoader.attach(birdBody, "Name", fixtureDef, frameWidth*relativeWidth);
		// get the generated shape origin vector and copy it
		birdOffset = birdBodyLoader.getOrigin("Name", frameWidth*relativeWidth).a();
		
		// set body position in space
		birdBody.a(0.0f-((frameWidth*relativeWidth)/2f), toScreenY(1.f/4f), 0f);
		birdBody.g();
		
		birdSprite = new Sprite(birdFrames[0]);
		// The sprite is 1 unit across and frameHeight/frameWidth units in the second dimension,
		// which keeps the frame's proportions.
		birdSprite.b(frameWidth*relativeWidth, frameHeight*relativeWidth);
		
		// ############
		// setup backgrounds
		// ############
		backgroundLayer = new SpriteHolder(this, "data/Background.png", camera.k);
		// The background is sized with camera.k and placed on the camera's starting point.
		backgroundLayer.place(camera.a.a, camera.a.b, Align.center, Align.center);

		// ############
		// setup logo
		// ############
		logoLayer = new SpriteHolder(this, "data/PipiBirdLogo512.png", 5.00f);
		logoLayer.place(0.0f, toScreenY(1.f/2f), Align.center, Align.bottom);
		
		scoreboardLayer = new SpriteHolder(this, "data/Scoreboard.png", 9.00f);
		scoreboardLayer.place(0.0f, toScreenY(1.f/2f), Align.center, Align.center);
		
		lifeIconLayer = new SpriteHolder(this, "data/PipiLifeIcon.png", 1.00f);
		lifeIconLayer.place(10.0f, toScreenY(9.f/10f), Align.right, Align.top);
		
		starLayer = new SpriteHolder(this, "data/Star.png", 2.00f);
		// This depends on scoreboardLayer being placed first, because it reads
		// scoreboardLayer.edgeY().
		starLayer.place(2.5f, scoreboardLayer.edgeY()+10.0f, Align.center, Align.top);
		starDarkLayer = new SpriteHolder(this, "data/StarDark.png", 2.00f);
		starDarkLayer.place(7.5f, scoreboardLayer.edgeY()+10.0f, Align.center, Align.top);
		// ############
		// setup menu buttons
		// ############
		inputMultiplexer = new InputMultiplexer();
		
		// The stage is added to the multiplexer before the keyboard handler, which is added at the
		// end of a(). InputMultiplexer tries processors in the order they were added, so the
		// buttons see touches first.
		stage = new Stage(camera.j, camera.k);
		inputMultiplexer.a(stage);
		
		// Play button
		buttonPlayTexture = new Texture(Gdx.e.b("data/ButtonPlay.png"));
		buttonPlayTexture.b(TextureFilter.Linear, TextureFilter.Linear);
		buttonPlayRegion = new TextureRegion(buttonPlayTexture, 256, 180);
		buttonPlaySprite = new Sprite(buttonPlayRegion);
		buttonPlaySprite.b(10f/3f, 10f/3f*buttonPlaySprite.e()/buttonPlaySprite.d());
		// The left slot sits at x = 10/4 = 2.5 less half the sprite's d(). The play and yes
		// buttons share this slot, while the score, plus and no buttons share the right slot at
		// 7.5.
		buttonPlaySprite.c(maxHeight/4f - buttonPlaySprite.d()/2f, toScreenY(1.f/4f));
		
		playButton = new SpriteActor(this, buttonPlaySprite);
		playButton.setTouchable(Touchable.enabled);
		playButton.addListener(new PlayButtonListener(this));
		stage.a(playButton);
		
		// Game Services button
		buttonScoreTexture = new Texture(Gdx.e.b("data/ButtonScore.png"));
		buttonScoreTexture.b(TextureFilter.Linear, TextureFilter.Linear);
		buttonScoreRegion = new TextureRegion(buttonScoreTexture, 256, 180);
		buttonScoreSprite = new Sprite(buttonScoreRegion);
		buttonScoreSprite.b(10f/3f, 10f/3f*buttonScoreSprite.e()/buttonScoreSprite.d());
		buttonScoreSprite.c(maxHeight/4f*3f - buttonScoreSprite.d()/2f, toScreenY(1.f/4f));
		
		scoreButton = new SpriteActor(this, buttonScoreSprite);
		scoreButton.setTouchable(Touchable.enabled);
		scoreButton.addListener(new ScoreButtonListener(this));
		stage.a(scoreButton);
		// Hidden here; setState decides between the score and plus buttons by sign-in status, so
		// only one of them shows in the right slot.
		scoreButton.setVisible(false);
		
		// Plus button
		plusButtonTexture = new Texture(Gdx.e.b("data/ButtonPlus.png"));
		plusButtonTexture.b(TextureFilter.Linear, TextureFilter.Linear);
		plusButtonRegion = new TextureRegion(plusButtonTexture, 256, 180);
		plusButtonSprite = new Sprite(plusButtonRegion);
		plusButtonSprite.b(10f/3f, 10f/3f*plusButtonSprite.e()/plusButtonSprite.d());
		plusButtonSprite.c(maxHeight/4f*3f - plusButtonSprite.d()/2f, toScreenY(1.f/4f));
		
		plusButton = new SpriteActor(this, plusButtonSprite);
		plusButton.setTouchable(Touchable.enabled);
		plusButton.addListener(new PlusButtonListener(this));
		stage.a(plusButton);
		
		// Yes button
		buttonYesTexture = new Texture(Gdx.e.b("data/ButtonYes.png"));
		buttonYesTexture.b(TextureFilter.Linear, TextureFilter.Linear);
		buttonYesRegion = new TextureRegion(buttonYesTexture, 256, 180);
		buttonYesSprite = new Sprite(buttonYesRegion);
		buttonYesSprite.b(10f/3f, 10f/3f*buttonYesSprite.e()/buttonYesSprite.d());
		buttonYesSprite.c(maxHeight/4f - buttonYesSprite.d()/2f, toScreenY(1.f/4f));
		
		yesButton = new SpriteActor(this, buttonYesSprite);
		yesButton.setTouchable(Touchable.enabled);
		yesButton.addListener(new ExitButtonListener(this));
		stage.a(yesButton);
		yesButton.setVisible(false);
		
		// No button
		buttonNoTexture = new Texture(Gdx.e.b("data/ButtonNo.png"));
		buttonNoTexture.b(TextureFilter.Linear, TextureFilter.Linear);
		buttonNoRegion = new TextureRegion(buttonNoTexture, 256, 180);
		buttonNoSprite = new Sprite(buttonNoRegion);
		buttonNoSprite.b(10f/3f, 10f/3f*buttonNoSprite.e()/buttonNoSprite.d());
		buttonNoSprite.c(maxHeight/4f*3f - buttonNoSprite.d()/2f, toScreenY(1.f/4f));
		
		noButton = new SpriteActor(this, buttonNoSprite);
		noButton.setTouchable(Touchable.enabled);
		noButton.addListener(new MenuButtonListener(this));
		stage.a(noButton);
		noButton.setVisible(false);
		
		// Trophy button
		trophyTexture = new Texture(Gdx.e.b("data/Trophy.png"));
		trophyTexture.b(TextureFilter.Linear, TextureFilter.Linear);
		trophyRegion = new TextureRegion(trophyTexture, 128, 128);
		trophySprite = new Sprite(trophyRegion);
		trophySprite.b(10f/6f, 10f/6f*trophySprite.e()/trophySprite.d());
		// The trophy sits near x 9 at three quarters of camera.k, at half the size of the other
		// buttons.
		trophySprite.c(9.0f - trophySprite.d()/2f, toScreenY(3.f/4f));
		
		trophyButton = new SpriteActor(this, trophySprite);
		trophyButton.setTouchable(Touchable.enabled);
		trophyButton.addListener(new TrophyButtonListener(this));
		stage.a(trophyButton);
		trophyButton.setVisible(false);

		// exit game layer
		exitLayer = new SpriteHolder(this, "data/ExitGame.png", 5.00f);
		exitLayer.place(0.0f, toScreenY(1.f/2f), Align.center, Align.center);
		exitLayer.setCamera(this.camera);
		
		// ############
		// setup physics for ground
		// ############
		groundPlatform = new BodySpriteGroup(this, "data/Ground", BodyType.StaticBody, 1.0f , 1f/4f);
		groundPlatform.setPosition(0.0f-((groundPlatform.tileWidth*groundPlatform.scale)/2f), 0);
		
		trampolineLayer= new SpriteHolder(this, "data/Trampoline.png", 2.00f);
		trampolineLayer.place(0.0f, groundPlatform.getHeight(), Align.center, Align.center);
		trampolineLayer.setCamera(this.camera);
		
		// setup physics for wood
		woodPlatform = new BodySpriteGroup(this, "data/Wood", BodyType.StaticBody, 0.15f , 1f/4f, false, false);
		woodPlatform.setPosition(0.0f-((woodPlatform.tileWidth*woodPlatform.scale)/2f), toScreenY(1.f/4f));
		
		BodyDef groundBodyDef = new BodyDef();  
		groundBodyDef.a = BodyType.StaticBody;  
			
		EdgeShape groundBox = new EdgeShape();
		// The edge's y is the ground group's getY() plus its sprite's e() plus one hundredth of
		// camera.k. The edge runs from -camera.j/2 to camera.j/2 at that height.
		final float y = groundPlatform.getY()+groundPlatform.sprite.e()+toScreenY(1.f/100f);
		groundBox.a(0.0f-(camera.j/2f), y, camera.j/2f, y);
		FixtureDef groundFixtureDef = new FixtureDef();
		groundFixtureDef.d = 1.f;
		groundFixtureDef.b = 0.f;
		groundFixtureDef.c = 1f;
		groundFixtureDef.a = groundBox;
		
		groundEdgeBody = world.createBody(groundBodyDef);
		groundEdgeBody.a(groundFixtureDef);
		groundBox.a();
		
		perchPlatform = new BodySpriteGroup(this, "data/Perch", BodyType.StaticBody, 1f/10f , 0f);
		perchPlatform.setPosition(0.0f-((perchPlatform.tileWidth*perchPlatform.scale)/2f), groundPlatform.tileHeight*groundPlatform.scale);
		// The perch stays hidden until setState enters GAME.
		perchPlatform.setVisible(false);
	    
		// setup keyboard input
		InputHandler keyboardInput = new InputHandler(this);
		
		//setup sound pool
		flapSound = new SoundPool(this, "data/bird", 1, 2, ".ogg");
		chirpSound = new SoundPool(this, "data/bird", 3, 6, ".ogg");
		
		// Keyboard input is added after the stage, so it only receives events the stage does not
		// handle.
		inputMultiplexer.a(keyboardInput);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		
		// repeating task every 5 seconds
		intervalTimer = new Timer();
		// CullTask first runs 5 s after this call and then every 5 s.
		intervalTimer.a(new CullTask(this), 5.0f, 5.0f);
		
		// notify the platform host
		host.onShow();
		System.gc();
	}
	
	/**
	 * Adds one pair of wood bodies: an upper one at initHeight plus the drawn offset, and a lower
	 * one below it by one scaled tile height plus space. Only the upper one is marked removable.
	 * It then shrinks distance and space for the next pair.
	 */
	private void spawnPipe(final boolean first) {
		if(woodPlatform!=null)
		{
			woodPlatform.update();

			// pick a random height offset for the new node
			if(spawnTimer <= 0) spawnTimer = MathUtils.b(1.f+space, 10f);
			else spawnTimer = (float)((MathUtils.b(1.f+space, spawnRate)*0.5f)+(0.5*spawnTimer));
			// toScreenY(0) is 0, so the base height is the ground's tile height times its scale.
			float initHeight = toScreenY(0)+groundPlatform.tileHeight*groundPlatform.scale;
			
			// lastBody is null right after a reset. The first pair then goes at x 10 when first is
			// set and at x distance otherwise, rather than after an earlier pair.
			if(woodPlatform.lastBody == null)
			{
				Body spawnedBody;
				if(first)
					spawnedBody = woodPlatform.spawnBody(10f, initHeight+spawnTimer);	
				else 
					spawnedBody = woodPlatform.spawnBody(distance, initHeight+spawnTimer);
				
				BodySpriteGroup.markRemovable(spawnedBody);
				// The second body goes below lastBody's y by one scaled tile height plus space, so
				// space is the opening between the pair. Only the upper body is passed to
				// markRemovable.
				if(first)
					woodPlatform.spawnBody(10f, woodPlatform.lastBody.a().e-((woodPlatform.tileHeight*woodPlatform.scale)+space));
				else
					woodPlatform.spawnBody(distance, woodPlatform.lastBody.a().e-((woodPlatform.tileHeight*woodPlatform.scale)+space));
			}
			else
			{
				// The new x is the .d of lastBody.a(), plus one scaled tile width, plus distance;
				// for example, 20 + 1.5 + 8 = 29.5.
				final float calculatedDistance = (woodPlatform.lastBody.a().d+(woodPlatform.tileWidth*woodPlatform.scale))+distance;
				Body spawnedBody = woodPlatform.spawnBody(calculatedDistance, initHeight+spawnTimer);
				BodySpriteGroup.markRemovable(spawnedBody);
				woodPlatform.spawnBody(calculatedDistance, woodPlatform.lastBody.a().e-((woodPlatform.tileHeight*woodPlatform.scale)+space));
			}
			
			// distance steps down by 0.5 per pair while the result stays at or above 4.5: 10, 9.5
			// and so on down to 4.5. The next call raises it to baseDistance, which has just
			// dropped by 0.5, so 9.5 on the first cycle.
			if(distance-0.5f >= 4.5f) distance -= 0.5f;
			else
			{
				if(baseDistance-0.5f >= 4.5f) baseDistance -= 0.5f;
				distance = baseDistance;
			}
			
			// space works the same way with a floor of 2.5, stepping down by 0.1 per pair, while
			// baseSpace drops by 0.25 each time space restarts.
			if(space-0.1f >= 2.5f) space -= 0.1f;
			else
			{
				if(baseSpace-0.25f >= 2.5f) baseSpace -= 0.25f;
				space = baseSpace;
			}
			
			Gdx.app.a("PipiBird", "dist: "+baseDistance+", "+distance+", space: "+baseSpace+", "+space);
		}
	}
	
	/**
	 * Puts the bird back into its idle animation from frame time 0.
	 */
	final void resetFlight()
	{
		birdIdle = true;
		stateTime = 0f;
	}
	
	/**
	 * Stops the idle animation and fixes the sprite to the frame that birdAnimation.b returns for
	 * 0.
	 */
	final void launchBird()
	{
		birdIdle = false;
		birdSprite.a(birdAnimation.b(0.0f));
	}
	
	void consumeFrame()
	{
		frameReady = false;
	}

	@Override
	public final void b() {
	}
	
	/**
	 * Draws one frame. It handles a pending reset, steps physics, moves the camera, runs spawning
	 * and scoring in GAME and GAME_OVER, extends the ground, then draws the world layers and the
	 * state's UI, and finally the stage.
	 */
	@Override
	public final void c() {
		// The first frame enters MENU here; with gameState still null, the exit switch in
		// setState is skipped.
		if(gameState == null) setState(GameState.MENU);
		
        // clear the screen with the given RGB color (black)
        Gdx.g.glClearColor(0f, 0f, 0f, 1f);
        Gdx.g.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        //create new body before world render
        if(resetPending && !world.isLocked())
        {
        	resetPending = false;
        	woodPlatform.reset();
            // reset spawn ground physic body position in space
        	this.groundPlatform.reset();
            // This repeats what entering GAME does in setState, except that the first pair goes at
            // x 10 instead of distance.
            spawnPipe(true);
            launchBird();
            
            birdBody.b(true);
			birdBody.a(birdBody.a().d, birdBody.a().e, 0f);
			birdBody.a(perchPlatform.getLeft()+perchPlatform.getWidth()/2.0f-birdSprite.d()/2.0f, perchPlatform.getY()+perchPlatform.getHeight(), 0f);
			cameraFollow = true;
        }

        // step the physical body simulation 
        frameClock.tick();
        // The world always advances by a fixed 1/60 per call, however much real time has passed.
        world.step(1/60f, 10, 10);
		
        // animate the bird
		if(birdIdle)
		{
			stateTime += Gdx.b.g();
			currentFrame = birdAnimation.a(stateTime);
			birdSprite.a(currentFrame);
		}
			
        // follow physic body
        if(cameraFollow)
        {
        	// In MENU the camera tracks the bird's x; in GAME it stays 2.5 ahead; in other states
        	// it does not move.
        	switch(gameState)
        	{
        		case MENU:
        			camera.a.a(birdBody.c().d, camera.a.b, camera.a.c);
        		break;
    			case GAME:
    				camera.a.a(birdBody.c().d+2.5f, camera.a.b, camera.a.c);
    			break;
    			default: break;
        	}
        }
        camera.a();
        
        // game logic
        if(gameState == GameState.GAME || gameState == GameState.GAME_OVER)
        {
	        if(woodPlatform != null)
	        {
	    		woodPlatform.update();
	    		// A new pair is spawned once the right end of the last pair plus distance falls
	    		// left of camera.a.a + camera.j/2. Each pass through this check adds at most one
	    		// pair.
	    		if(woodPlatform.lastBody != null && (woodPlatform.lastBody.a().d+(woodPlatform.tileWidth*woodPlatform.scale))+distance < (camera.a.a+(camera.j)/2f))
	    		{
	    			spawnPipe(false);
	    		}
	    	}
	        
	        if(woodPlatform != null && woodPlatform.bodies.b > 0)
	        	for(Body body : woodPlatform.bodies)
		        	if(body.h() instanceof BodyData)
		        	{
		        		BodyData set = (BodyData) body.h();
		        		// scored is set once a body lies a full scaled tile width left of the
		        		// bird, so each body scores at most one point; removable bodies never score.
		        		if(!set.removable && !set.scored && birdBody.a().d > body.a().d+(woodPlatform.tileWidth*woodPlatform.scale))
		        		{
		        			set.scored = true;
		        			score++;
		        		}
			        }
        }
        else birdBody.a(0.0f-((birdSprite.d())/2f), birdBody.a().e, birdBody.b());
        
        // copy physic body position over to sprite and set the sprite origin to box2d position
        Vector2 position = birdBody.a();
        final float posX = position.d;
        final float posY = position.e;
     
        birdSprite.c(posX, posY);
        birdSprite.d(birdOffset.d, birdOffset.e);
        birdSprite.a(birdBody.b() * MathUtils.radiansToDegrees);
        
        // This chain adds at most one ground body per frame. It places the first body at the
        // view's left edge, or appends one after lastBody once lastBody's right end is inside the
        // view, or adds one at the left edge when the group starts right of it.
        if(groundPlatform != null)
        	if(groundPlatform.lastBody == null) groundPlatform.spawnBody(camera.a.a-(camera.j)/2f, 0, true);
        	else if((groundPlatform.lastBody.a().d+groundPlatform.sprite.d()) < (camera.a.a+(camera.j)/2f))
        	{
        		// continue the ground right after the last body
        		BodySpriteGroup ground = this.groundPlatform;
        		float nextX = 0f;
        		float nextY;
        		if(ground.lastBody != null)
        		{
        			nextX = ground.sprite.d()+ground.lastBody.a().d;
        			nextY = ground.lastBody.a().e;
        		}
        		else nextY = 0f;
        		ground.spawnBody(nextX, nextY, false);
        	}
        	else if(groundPlatform.getLeft() > camera.a.a-(camera.j)/2f)
        		groundPlatform.spawnBody((camera.a.a-(camera.j)/2f), groundPlatform.getY(), camera, true, false);
       
        // setup SpriteBatch rendering
        batch.a(camera.f);
		batch.b();
		backgroundLayer.render(batch, camera, 5f, toScreenY(1f/2f));
		
		// render wood platform
		if(gameState == GameState.GAME || gameState == GameState.GAME_OVER) woodPlatform.render(batch);
		// render, scale and position the ground
		groundPlatform.render(batch);
		
		// render ui layers
		switch(gameState)
    	{
		    case MENU:
		    	trampolineLayer.render(batch, camera, 5f, groundPlatform.getHeight());
		    	logoLayer.render(batch, camera, 5f, toScreenY(1f/2f));
		    	birdSprite.a(batch);
		    break;
			case GAME:
				perchPlatform.render(batch);
				birdSprite.a(batch);
				
				// Icon i is drawn at x 10 - (0.0999… + i*width); with width 1, this gives 9.9,
				// 8.9, 7.9 and so on, moving leftward.
				for(int i=0; i<lives; i++)
					lifeIconLayer.render(batch, camera, 10f-(0.099999994f+(i*lifeIconLayer.width)), toScreenY(0.9f)-toScreenY(0.01f));
				
				if(!started && cameraFollow) fontRenderer.draw("Tap to fly", batch, camera);
				fontRenderer.draw(String.valueOf(score), batch, camera, 0.02f, 0.9f, 0.33f, Align.left, Align.top);
			break;
			case GAME_OVER:
				perchPlatform.render(batch);
				birdSprite.a(batch);
				scoreboardLayer.render(batch, camera, 5f, toScreenY(1f/2f));
				
				// starLevel 0 leaves all three stars dark; 1, 2 or 3 light that many stars from
				// the left.
				SpriteHolder star1 = starDarkLayer;
				SpriteHolder star2 = starDarkLayer;
				SpriteHolder star3 = starDarkLayer;
				if(starLevel > 0)
				{
					star1 = starLayer;
					if(starLevel >= 2)
					{
						star2 = starLayer;
						if(starLevel >= 3)
							star3 = starLayer;
					}
				}
				
				star1.render(batch, camera, 2.5f, scoreboardLayer.edgeY(Align.top)-toScreenY(0.02f));
				star2.render(batch, camera, 5f, scoreboardLayer.edgeY(Align.top)-toScreenY(0.02f));
				star3.render(batch, camera, 7.5f, scoreboardLayer.edgeY(Align.top)-toScreenY(0.02f));
				
				fontRenderer.draw(String.valueOf(score)+" pts", batch, camera, 1f/2f, 0.63f, 1f/2f, Align.center, Align.center);
				// The text gives the score needed for the next life, (lifeLevel+1)*20, which is
				// the same limit used in setState; for example, lifeLevel 2 shows 60.
				if(lifeLevel < 5)
					fontRenderer.draw("Extra life in "+String.valueOf((lifeLevel+1)*20)+" pts", batch, camera, 1f/2f, 0.5f, 0.33f, Align.center, Align.center);
			break;
			case EXIT:
				exitLayer.render(batch);
			break;
			default: break;
    	}
		batch.c();
		
		stage.a(Gdx.b.g());
		stage.a();
		
		// frame ready
		frameReady = true;
	}

	private float screenWidth;
	private float screenHeight;
	@Override
	public final void d() {
		Gdx.app.a("PipiBird", "onPause()");
		PipiBirdGame.pausedDistance = baseDistance;
		PipiBirdGame.pausedSpace = baseSpace;
		PipiBirdGame.pausedDistanceMin = distance;
		PipiBirdGame.pausedSpaceMin = space;
	}

	/**
	 * Calls host.onHide(), then copies back the spacing values saved by d(). Before any d() call,
	 * the static fields hold the float default 0.
	 */
	@Override
	public final void e() { 
		// notify the platform host
		host.onHide();
		Gdx.app.a("PipiBird", "onResume()");
		baseDistance = PipiBirdGame.pausedDistance;
		baseSpace = PipiBirdGame.pausedSpace;
		distance = PipiBirdGame.pausedDistanceMin;
		space = PipiBirdGame.pausedSpaceMin;
	}

	/**
	 * Releases the batch, the bird sheet and the ground texture. The ground group is reset before
	 * its references are cleared to null.
	 */
	@Override
	public final void f() {
		batch.dispose();
		birdSheet.dispose();
		// release the ground resources
		BodySpriteGroup ground = this.groundPlatform;
		ground.reset();
		ground.bodyDef = null;
		ground.fixtureDef = null;
		ground.sprite = null;
		ground.texture.dispose();
		ground.origin = null;
		ground.lastBody = null;
		ground.shapeData = null;
	}
	
	/**
	 * Runs cleanup for the current state and then setup for the new one. gameState is assigned
	 * only at the end, so the cleanup switch still sees the old state. Passing the current state
	 * runs both its cleanup and its setup.
	 */
	void setState(final GameState state)
	{
		if(gameState != null)
		{
			switch(gameState)
	    	{
    			case MENU:
    				playButton.setVisible(false);
    				scoreButton.setVisible(false);
    				plusButton.setVisible(false);
    				trophyButton.setVisible(false);
    				groundEdgeBody.a(false);
    				
    				// Every run begins with the starting spacing of 10 and 4.5.
    				baseDistance = startDistance;
    				baseSpace = initialSpaceYMax;
    				distance = startDistance;
    				space = initialSpaceYMax;
    			break;
    			case GAME:
    			{
    				BodySpriteGroup ground = this.groundPlatform;
    				OrthographicCamera cam = camera;
    				// The limit is the right edge of the view: camera.a.a plus half of camera.j.
    				float rightEdge = cam.a.a + cam.j/2f;
    				// destroy ground bodies lying beyond the right edge of the view
    				for(int index = 0; index < ground.bodies.b; index++)
    				{
    					Body body = ground.bodies.a(index);
    					// Bodies whose BodyData is marked active are kept; bodies without
    					// BodyData count as removable.
    					if((body.h() instanceof BodyData ? !((BodyData) body.h()).active : true) && body.a().d - ground.sprite.d() > rightEdge)
    					{
    						ground.screen.world.destroyBody(body);
    						// The index is stepped back after the removal call, so the next
    						// iteration checks the same slot again after later bodies move down.
    						ground.bodies.b(index--);
    					}
    				}
    				ground.update();
    			}
    			break;
				case GAME_OVER:
					if(woodPlatform != null)
						woodPlatform.reset();
					// Puts camera.a back to x 0 and y half of camera.k, the same values a() uses.
					camera.a.a(0.0f, camera.k/2f, 0.0f);
					camera.a();
					score = 0;
					lives = lifeLevel;
					started = false;
					cameraFollow = true;
					
					baseDistance = startDistance;
					baseSpace = initialSpaceYMax;
					distance = startDistance;
					space = initialSpaceYMax;
				break;
				case EXIT:
					yesButton.setVisible(false);
					noButton.setVisible(false);
				break;
				default: break;
	    	}
		}
		
		// on state activate
		switch(state)
    	{
    		case MENU:
    			if(woodPlatform != null)
		        	woodPlatform.reset();
    			score = 0;
    			lives = lifeLevel;
    			started = false;
    			perchPlatform.setVisible(false);
    			cameraFollow = true;
    			// resetFlight runs only when the bird has left its idle state, so idle animation
    			// time carries on otherwise.
    			if(!birdIdle) resetFlight();
    			//set visibility
    			if(platformServices.isSignedIn())
    			{
    				scoreButton.setVisible(true);
    				trophyButton.setVisible(true);
    				plusButton.setVisible(false);
    			}
    			else
    			{
    				scoreButton.setVisible(false);
	    			trophyButton.setVisible(false);
	    			plusButton.setVisible(true);
    			}
    			playButton.setVisible(true);
    			groundEdgeBody.a(true);
    			
				birdBody.b(true);
				birdBody.a(0f, 1f);
				// This is the same starting spot used in a(): x -d()/2 and y a quarter of
				// camera.k.
				birdBody.a(0.0f-((birdSprite.d())/2f), toScreenY(1.f/4f), 0f);
    		break;
    		case GAME:
    			this.groundPlatform.reset();
    			// hide ui elements
    			playButton.setVisible(false);
    			scoreButton.setVisible(false);
    			plusButton.setVisible(false);
    			perchPlatform.setVisible(true);
    			// spawn random wood obstacle object
    			spawnPipe(false);
    			launchBird();
    			// reset bird body position and speed in space
    			birdBody.b(true);
    			birdBody.a(birdBody.a().d, birdBody.a().e, 0f);
    			birdBody.a(perchPlatform.getLeft()+perchPlatform.getWidth()/2.0f-birdSprite.d()/2.0f, perchPlatform.getY()+perchPlatform.getHeight(), 0f);
    			System.gc();
    		break;
			case GAME_OVER:
				// set visibility
				if(platformServices.isSignedIn())
				{
					scoreButton.setVisible(true);
					plusButton.setVisible(false);
				}
				else
				{
					scoreButton.setVisible(false);
					plusButton.setVisible(true);
				}
				playButton.setVisible(true);
				
				// The run's score is added and saved before any thresholds are checked. The
				// achievement calls are made again on every game over once a threshold has been
				// reached.
				totalPoints += score;
				StatisticsDb.setBeated(totalPoints);
				
				if(platformServices.isSignedIn())
				{
					platformServices.submitHighScore(score);
					platformServices.submitTotalObstacles(totalPoints);
				}
				if(totalPoints >= 10) platformServices.unlockAchievement(Achievement.OBSTACLES10);
				if(totalPoints >= 100) platformServices.unlockAchievement(Achievement.OBSTACLES100);
				if(totalPoints >= 500) platformServices.unlockAchievement(Achievement.OBSTACLES500);
				if(totalPoints >= 1000) platformServices.unlockAchievement(Achievement.OBSTACLES1000);
				
				// Integer division scales the score by earned lives. With score 45 and lifeLevel
				// 1, 45/2 = 22 gives three stars and an extra life; with score 29 and lifeLevel 1,
				// 29/2 = 14 gives one star.
				final int levelScore = ((score/(lifeLevel+1)));
				starLevel = 0;
				if(levelScore >= 10) starLevel = 1;
				if(levelScore >= 15) starLevel = 2;
				if(levelScore >= 20) starLevel = 3;
				
				lifeAwarded = false;
				if(levelScore >= 20)
				{
					// Lives are capped at 5, so a high score at lifeLevel 5 lights stars but adds
					// nothing.
					if(lifeLevel < 5)
					{
						lifeLevel++;
						StatisticsDb.setLives(lifeLevel);
						if(lifeLevel == 1) platformServices.unlockAchievement(Achievement.EXTRALIFE1);
						else if(lifeLevel == 2) platformServices.unlockAchievement(Achievement.EXTRALIFE2);
						else if(lifeLevel == 3) platformServices.unlockAchievement(Achievement.EXTRALIFE3);
						else if(lifeLevel == 4) platformServices.unlockAchievement(Achievement.EXTRALIFE4);
						else if(lifeLevel == 5) platformServices.unlockAchievement(Achievement.EXTRALIFE5);
						lifeAwarded = true;
					}
				}
				
				if(totalPoints >= 1000 && lifeLevel == 5) platformServices.unlockAchievement(Achievement.MASTER);
				
				// Set after the possible increment, so a life earned in this run counts from the
				// next run.
				lives = lifeLevel;
				started = false;
    		break;
    		case EXIT:
    			yesButton.setVisible(true);
				noButton.setVisible(true);
    		break;
    		default: break;
    	}
		
		gameState = state;
	}
}
