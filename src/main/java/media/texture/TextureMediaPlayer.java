/*
 * Player that can render into a SurfaceTexture held as its output. While a texture is set,
 * setDisplay and setSurface are ignored so its Surface stays attached. The texture is released
 * through the optional TextureReleaser, or directly when none is set, whenever it is replaced and
 * on reset and release.
 */
package media.texture;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

@TargetApi(14)
public class TextureMediaPlayer extends MediaPlayerBase implements PlayerHost, TextureHolder
{
	public SurfaceTexture surfaceTexture;
	public TextureReleaser releaser;

	public TextureMediaPlayer(PlayerHost base)
	{
		super(base);
	}

	@Override
	public void setTextureReleaser(TextureReleaser releaser)
	{
		this.releaser = releaser;
	}

	@Override
	public SurfaceTexture getSurfaceTexture()
	{
		return surfaceTexture;
	}


	@Override
	public void setDisplay(SurfaceHolder holder)
	{
		if (surfaceTexture == null)
		{
			super.setDisplay(holder);
		}
	}

	@Override
	public void setSurface(Surface surface)
	{
		if (surfaceTexture == null)
		{
			 super.setSurface(surface);
		}
	}

	@Override
	public void setSurfaceTexture(SurfaceTexture st)
	{
		// Setting the same texture again does nothing, so it is neither released nor wrapped a
		// second time.
		if (surfaceTexture == st)
		{
			return;
		}

		// The old texture is freed before the new one is stored; passing null detaches output with
		// a null surface.
		releaseTexture();
		surfaceTexture = st;
		if(st == null)
		{
			super.setSurface(null);
		}
		else
		{
			super.setSurface(new Surface(st));
		}
	}

	public void releaseTexture()
	{
		if (surfaceTexture != null)
		{
			if (releaser != null)
			{
				releaser.releaseSurfaceTexture(surfaceTexture);
			} else
			{
				surfaceTexture.release();
			}
			surfaceTexture = null;
		}
	}

	@Override
	public void reset()
	{
		super.reset();
		// The texture is freed after the superclass call, so it outlives the player's use of its
		// Surface.
		releaseTexture();
	}

	@Override
	public void release()
	{
		super.release();
		releaseTexture();
	}
}
