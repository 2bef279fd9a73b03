package com.brinerio.cd.intro
